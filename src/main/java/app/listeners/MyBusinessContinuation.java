/*
 * Callback for MyBusinessActivity that receives a string and then turns off the activity's loading
 * state, ignoring the string's content.
 */
package app.listeners;

import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyBusinessContinuation extends Lambda implements Function1 {
    public final MyBusinessActivity activity;

    public MyBusinessContinuation(MyBusinessActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // The cast above throws for a non-string argument, and this check throws for null, both
        // before loading is cleared.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
