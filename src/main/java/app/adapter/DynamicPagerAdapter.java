/*
 * Fragment pager whose page count follows a list that callers grow with addFragment and shrink
 * with removeFragment, capped at three. getItem ignores what the list holds: position 0 builds a
 * SelectImageFragment from the stored context, 1 builds a SelectVideoFragment2 and 2 builds a
 * SelectVideoFragment.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.business.BaseFragment;
import app.business.SelectImageFragment;
import app.business.SelectVideoFragment;
import app.business.SelectVideoFragment2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentPagerAdapter;

public final class DynamicPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to count pages; the fragments in it are never returned by getItem.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final Context context;

    public DynamicPagerAdapter(Context context2, FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment;

        switch (i) {
            case 0:
                RecyclerView recyclerView = SelectImageFragment.recyclerView;
                fragment = SelectImageFragment.Companion.newInstance(context);
                break;
            case 1:
                fragment = new SelectVideoFragment2();
                break;
            case 2:
                fragment = new SelectVideoFragment();
                break;
            default:
                Intrinsics.checkNotNull(null);
                throw new NoWhenBranchMatchedException();
        }


        return fragment;
    }

    @Override
    public int getCount() {
        // Equals min(size, 3): with two added fragments there are two pages, and with five there
        // are still three, so getItem never sees a position above 2.
        return this.fragments.size() >= 3 ? 3 : this.fragments.size();
    }

    public void addFragment(BaseFragment movieFragment) {
        Log.d("Safsdfdsfsdf", movieFragment.getTag() + "");
        this.fragments.add(movieFragment);
        // notifyDataSetChanged makes the pager read getCount again after each add.
        notifyDataSetChanged();
    }

    public void removeFragment(Fragment movieFragment) {
        this.fragments.remove(movieFragment);
        // Removing a fragment that is not in the list leaves the count unchanged but still
        // triggers a refresh.
        notifyDataSetChanged();
    }
}
