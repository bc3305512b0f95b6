/*
 * Two-page fragment pager for audio: position 0 builds a MyAudioListFragment and position 1 a
 * MyAudioFragment.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.business.BaseFragment;
import app.business.MyAudioFragment;
import app.business.MyAudioListFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentPagerAdapter;

public final class SecondaryPagerAdapter extends FragmentPagerAdapter {
    public SecondaryPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        // The context is only checked for null; it is neither stored nor used.
        Intrinsics.checkNotNullParameter(context, "myContext");
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment;

        switch (position) {
            case 0:
                baseFragment = new MyAudioListFragment();
                break;
            case 1:
                baseFragment = new MyAudioFragment();
                break;
            // Any position other than 0 or 1 ends in an exception; getCount keeps the pager to
            // those two.
            default:
                Intrinsics.checkNotNull(null);
                throw new NoWhenBranchMatchedException();
        }


        // Each call returns a new fragment instance.
        return baseFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
