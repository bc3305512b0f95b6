/*
 * Two-page fragment pager: position 0 builds a CustomBusinessFragment and position 1 a
 * CustomBusinessFragment2.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.business.CustomBusinessFragment;
import app.business.CustomBusinessFragment2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentPagerAdapter;

public final class SimplePagerAdapter extends FragmentPagerAdapter {
    public SimplePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions above 1 or below 0 end in an exception; getCount keeps the pager to 0 and 1.
        if (position != 0) {
            if (position != 1) {
                Intrinsics.checkNotNull(null);
                throw new NoWhenBranchMatchedException();
            }
            fragment = new CustomBusinessFragment2();
            return fragment;
        }
        // Each call returns a new fragment instance.
        fragment = new CustomBusinessFragment();
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
