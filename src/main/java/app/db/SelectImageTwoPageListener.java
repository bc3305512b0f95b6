/*
 * Keeps the activity's tab host in step with its view pager: when a page is selected, the tab at
 * the same position is selected.
 */
package app.db;

import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity;

public final class SelectImageTwoPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final SelectImageTwoActivity activity;

    public SelectImageTwoPageListener(SelectImageTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // A null tab host means the page change is ignored.
        if (activity.tabHost != null) {
            activity.tabHost.setSelectedNavigationItem(position);
        }
    }
}
