/*
 * Handles a String from the set-profile screen's request. It only hides the loader, and the string
 * must be non-null but is otherwise ignored.
 */
package app.listeners;

import com.obbelio.app.activity.SetProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileCallback extends Lambda implements Function1 {
    public final SetProfileActivity activity;

    public SetProfileCallback(SetProfileActivity activity) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String err = (String)value;
        Intrinsics.checkNotNullParameter(err, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
