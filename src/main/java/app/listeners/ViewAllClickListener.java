package app.listeners;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbelio.app.R;
import com.obbelio.app.activity.HomeActivity;

import app.business.BusinessPoliticalTabsFragment;
import app.fragment.FragmentSwitcher;

/**
 * "View all" of the current business category on the home screen: switches to the video tab on
 * its business page, as the political "view all" (MultiActionClickListener) does for the political
 * page. type tells the home screen's listeners apart.
 */
public final class ViewAllClickListener implements View.OnClickListener {
    public final int type;

    public ViewAllClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        BottomNavigationView bottomNavigationView = HomeActivity.bottomNavigation;
        bottomNavigationView.getMenu().findItem(R.id.nav_video).setChecked(true);
        FragmentSwitcher.instance.show(BusinessPoliticalTabsFragment.TabsFragmentFactory.create(false), R.id.nav_video);
        HomeActivity.isVideoSelected = true;
    }
}
