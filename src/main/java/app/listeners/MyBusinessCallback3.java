/*
 * One-argument callback for MyBusinessActivity that hides the activity's custom dialog; the String
 * it receives is not read, and a null one throws first.
 */
package app.listeners;

import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyBusinessCallback3 extends Lambda implements Function1 {

    public final MyBusinessActivity activity;

    public MyBusinessCallback3(MyBusinessActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((String) p0, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
