/*
 * Zero-argument callback that hides the static list view of BusinessListFragment2 and then shows
 * the no-internet dialog, with NoOpAction7 as its follow-up.
 */
package app.business;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideRecyclerAction extends Lambda implements Function0 {
    public final Context context;

    /**
     * Takes a FragmentActivity but keeps it only as a Context, for the dialog call.
     */
    public HideRecyclerAction(FragmentActivity fragmentActivity) {
        super(0);
        this.context = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RecyclerView recyclerView = BusinessListFragment2.listView;
        // Throws if the static list view is null when the callback runs.
        Intrinsics.checkNotNull(recyclerView);
        ViewExtensionsKt.hide(recyclerView);
        SessionUtilsKt.showNoInternetDialog(this.context, NoOpAction7.INSTANCE);
        return Unit.INSTANCE;
    }
}
