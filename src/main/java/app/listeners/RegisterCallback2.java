/*
 * Both callback forms hide the custom dialog on RegisterActivity. One takes no argument; the other
 * takes a string that must be non-null but is otherwise ignored.
 */
package app.listeners;

import com.obbelio.app.activity.RegisterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterCallback2 extends Lambda implements Function0, Function1 {

    public final RegisterActivity activity;

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        // Only this null check uses the string; a null argument throws before the dialog is
        // hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public RegisterCallback2(RegisterActivity registerActivity) {
        super(0);
        this.activity = registerActivity;
    }
}
