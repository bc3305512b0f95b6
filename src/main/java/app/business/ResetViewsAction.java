/*
 * No-argument callback for MyAudioFragment. It hides progress, hides both the recycler and the
 * no-data layout, and opens the no-internet dialog with a follow-up that does nothing.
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

public final class ResetViewsAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyAudioFragment fragment;

    public ResetViewsAction(MyAudioFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.hideProgress();
        // recyclerView is static on MyAudioFragment while noDataLayout belongs to the instance.
        // Both must be bound, or the checks throw before the dialog appears.
        RecyclerView recyclerView = MyAudioFragment.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        ViewExtensionsKt.hide(recyclerView);
        LinearLayout linearLayout = this.fragment.noDataLayout;
        Intrinsics.checkNotNull(linearLayout);
        ViewExtensionsKt.hide(linearLayout);
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, NoOpAction5.INSTANCE);
        return Unit.INSTANCE;
    }
}
