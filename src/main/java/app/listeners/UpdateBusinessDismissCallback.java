/*
 * Stateless Kotlin lambda that works both as a Function1 and as a Function0. As a Function1 taking
 * a String it dismisses the static UpdateBusinessActivity.backgroundRemoveDialog; as a Function0
 * it only returns Unit. The two static instances have no fields and act the same way.
 */
package app.listeners;

import com.obbelio.app.activity.UpdateBusinessActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateBusinessDismissCallback extends Lambda implements Function0, Function1 {
    public static final UpdateBusinessDismissCallback instance = new UpdateBusinessDismissCallback();
    public static final UpdateBusinessDismissCallback secondInstance = new UpdateBusinessDismissCallback();

    public UpdateBusinessDismissCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The string's content is ignored, but the argument must be a non-null String, otherwise
        // this throws before dismissing.
        Intrinsics.checkNotNullParameter((String) value, "it");
        Dialog dialog = UpdateBusinessActivity.backgroundRemoveDialog;
        // The static dialog must be set before this runs. If it is null the check throws and
        // nothing is dismissed.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
