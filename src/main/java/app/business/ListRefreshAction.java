/*
 * No-argument handler for MyAudioListFragment. It hides the progress indicator, then hides both
 * the recycler and the no-data layout, and opens the no-internet dialog with a callback that does
 * nothing.
 */
package app.business;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListRefreshAction extends Lambda implements Function0 {
    public final MyAudioListFragment owner;

    @Override
    public final Object invoke() {
        this.owner.hideProgress();
        // recyclerView is a static field on MyAudioListFragment, while noDataLayout belongs to the
        // instance; both must be set before this runs.
        RecyclerView recyclerView = MyAudioListFragment.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        // Both views are hidden, so neither stale rows nor the empty message show behind the
        // dialog.
        ViewExtensionsKt.hide(recyclerView);
        LinearLayout noDataLayout = this.owner.noDataLayout;
        Intrinsics.checkNotNull(noDataLayout);
        ViewExtensionsKt.hide(noDataLayout);
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, NoOpSecondAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public ListRefreshAction(MyAudioListFragment myAudioListFragment) {
        super(0);
        this.owner = myAudioListFragment;
    }
}
