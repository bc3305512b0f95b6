/*
 * Two-page fragment pager: page 0 is the image picker from SelectImageFragment2, and page 1 is a
 * new SelectVideoFragment3. The page count follows the fragments list but never exceeds two, and
 * removeFragment shrinks it.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.business.SelectImageFragment2;
import app.business.SelectVideoFragment3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentPagerAdapter;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final ArrayList<androidx.fragment.app.Fragment> fragments;

    public HomePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fragments = new ArrayList();
    }

    @Override
    public int getCount() {
        // Caps the count at two, the only positions getItem serves. For example, 3 entries give 2,
        // 1 entry gives 1 and an empty list gives 0.
        return this.fragments.size() >= 2 ? 2 : this.fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        if (position == 0) {
            // Select Image
            return SelectImageFragment2.helper.reset(this.context);
        }
        if (position == 1) {
            // Select Video
            return new SelectVideoFragment3();
        }
        // Any position other than 0 or 1 ends in an exception.
        Intrinsics.checkNotNull(null);
        throw new NoWhenBranchMatchedException();
    }

    public final void removeFragment(androidx.fragment.app.Fragment fragment) {
        this.fragments.remove(fragment);
        // Notifying makes the pager re-read getCount after the list shrinks.
        notifyDataSetChanged();
    }
}
