/*
 * Takes a non-null String, ignores its text and only hides BusinessListFragment2's static
 * listView. The shimmer and no-history layouts keep whatever state they had. One shared INSTANCE
 * is used, since the class holds no state.
 */
package app.business;

import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearRecyclerCallback extends Lambda implements Function1 {
    public ClearRecyclerCallback() {
        super(1);
    }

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
