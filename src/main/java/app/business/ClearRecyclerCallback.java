package app.business;

import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.ViewExtensionsKt;
import kc.Unit;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * Error handler for BusinessListFragment2. The message must be non-null but is not shown. It hides
 * only the static list, leaving the shimmer and empty-state layout as they were.
 */
public final class ClearRecyclerCallback extends Lambda implements Function1 {
    public static final ClearRecyclerCallback INSTANCE = new ClearRecyclerCallback();

    @Override
    public final Object invoke(Object str) {
        Intrinsics.checkNotNullParameter((String) str, "it");
        RecyclerView listView = BusinessListFragment2.listView;
        Intrinsics.checkNotNull(listView);
        ViewExtensionsKt.hide(listView);
        return Unit.INSTANCE;
    }
}
