/*
 * Hides the business screen's loading dialog from either callback shape. The no-argument and
 * one-argument forms end the same way; the latter first requires a non-null string argument, which
 * it otherwise ignores.
 */
package app.listeners;

import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MyBusinessCallback4 extends Lambda implements Function0, Function1 {

    public final MyBusinessActivity activity;

    public MyBusinessCallback4(MyBusinessActivity myBusinessActivity) {
        super(0);
        this.activity = myBusinessActivity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((String) object, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
