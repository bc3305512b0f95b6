/*
 * Two-page fragment pager whose page set depends on the mode given at construction. Mode 0 shows
 * AddBusinessFragment, then PoliticalBusinessFragment. Any other mode shows
 * CustomGreetingsBusinessFragment, then CustomGreetingsBusinessFragment2.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.business.AddBusinessFragment;
import app.business.BaseFragment;
import app.business.CustomGreetingsBusinessFragment;
import app.business.CustomGreetingsBusinessFragment2;
import app.business.PoliticalBusinessFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentPagerAdapter;

public final class FeedPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only 0 is special; every other value, negative ones included, selects the greetings pages.
     */
    public final int mode;

    public FeedPagerAdapter(FragmentManager fm, int mode) {
        super(fm);
        this.mode = mode;
    }

    @Override
    public Fragment getItem(int position) {
        switch (mode) {
            case 0: {
                BaseFragment baseFragment;
                switch (position) {
                    case 0:
                        baseFragment = new AddBusinessFragment();
                        break;
                    case 1:
                        baseFragment = new PoliticalBusinessFragment();
                        break;
                    // Positions other than 0 and 1 end in an exception; getCount keeps the pager
                    // within them.
                    default:
                        Intrinsics.checkNotNull(null);
                        throw new NoWhenBranchMatchedException();
                }

                return baseFragment;
            }
            default: {
                Fragment fragment;
                switch (position) {
                    case 0:
                        fragment = new CustomGreetingsBusinessFragment();
                        break;
                    case 1:
                        fragment = new CustomGreetingsBusinessFragment2();
                        break;
                    // Same bound as mode 0. Each call creates a new fragment rather than reusing
                    // one.
                    default:
                        Intrinsics.checkNotNull(null);
                        throw new NoWhenBranchMatchedException();
                }

                return fragment;
            }
        }
    }

    @Override
    public int getCount() {
        // Fixed at two for both modes, matching the two positions each branch accepts.
        return 2;
    }

}
