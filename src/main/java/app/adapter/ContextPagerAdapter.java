/*
 * Two-page fragment pager. Position 0 builds a BusinessListFragment and hands this adapter's
 * context to that class's companion; position 1 builds a BusinessListFragment2.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.business.BaseFragment;
import app.business.BusinessListFragment;
import app.business.BusinessListFragment2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ContextPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public ContextPagerAdapter(Context context2, FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(context2, "myContext");
        this.context = context2;
    }


    @Override
    public Fragment getItem(int i) {
        BaseFragment baseFragment;
        // Only positions 0 and 1 exist, matching getCount; any other position ends in an
        // exception.
        if (i != 0) {
            if (i != 1) {
                Intrinsics.checkNotNull(null);
                throw new NoWhenBranchMatchedException();
            }
            baseFragment = new BusinessListFragment2();
            return baseFragment;
        }
        RecyclerView recyclerView = BusinessListFragment.recyclerView;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        BusinessListFragment fragment = new BusinessListFragment();
        // The context goes to the companion object rather than to the new instance, and it is set
        // before the fragment is returned to the pager.
        BusinessListFragment.Companion.setContext(context);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
