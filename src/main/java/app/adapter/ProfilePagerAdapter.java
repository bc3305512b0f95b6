/*
 * Fragment pager for profile pages, where the mode picks the fragments and the caller supplies the
 * page count. Mode 0 builds MyPostFragment2 and MyVideoFragment. Any other mode builds
 * ViewScheduleFragment, MyPostFragment and MyPostFragment3.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.business.BaseFragment;
import app.business.MyPostFragment;
import app.business.MyPostFragment2;
import app.business.MyPostFragment3;
import app.business.MyVideoFragment;
import app.business.ViewScheduleFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages depend on mode. Mode 0 has two pages, and every other mode has three, in the order of
 * ViewScheduleActivity's tabs (all, images, videos).
 */
public final class ProfilePagerAdapter extends FragmentPagerAdapter {

    public final int mode;
    /**
     * Returned unchanged by getCount, so it must not exceed what the mode can build. For example,
     * passing 3 with mode 0 makes the pager ask for position 2, which throws.
     */
    public int mNumOfTabs;

    public ProfilePagerAdapter(Context myContext, FragmentManager fm, int NumOfTabs, int mode) {
        super(fm);
        this.mode = mode;
        // The context is checked for null but is not kept.
        Intrinsics.checkNotNullParameter(myContext, "myContext");
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment;
        switch (mode) {
            case 0:
                switch (position) {
                    case 0:
                        baseFragment = new MyPostFragment2();
                        break;
                    case 1:
                        baseFragment = new MyVideoFragment();
                        break;
                    // Mode 0 has only positions 0 and 1.
                    default:
                        Intrinsics.checkNotNull(null);
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                switch (position) {
                    case 0:
                        baseFragment = new ViewScheduleFragment();
                        break;
                    case 1:
                        baseFragment = new MyPostFragment();
                        break;
                    case 2:
                        baseFragment = new MyPostFragment3();
                        break;
                    // Positions 0 to 2 exist here; anything else ends in an exception.
                    default:
                        Intrinsics.checkNotNull(null);
                        throw new NoWhenBranchMatchedException();
                }
                break;
        }

        return baseFragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
