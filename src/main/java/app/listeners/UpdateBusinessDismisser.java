/*
 * Dismisses the shared background-remove dialog of the business update screen when called with a
 * string. The argument must be a non-null string and the static dialog must be set, or the call
 * throws; the string is never read. The no-argument form does nothing, and the two static
 * instances are alike.
 */
package app.listeners;

import com.obbelio.app.activity.UpdateBusinessActivity;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UpdateBusinessDismisser extends Lambda implements Function0, Function1 {
    public UpdateBusinessDismisser() {
        super(0);
    }

    public static final UpdateBusinessDismisser instance = new UpdateBusinessDismisser();
    public static final UpdateBusinessDismisser secondInstance = new UpdateBusinessDismisser();

    @Override
    public Object invoke(Object object){
        Intrinsics.checkNotNullParameter((String) object,"it");
        Intrinsics.checkNotNull(UpdateBusinessActivity.backgroundRemoveDialog);
        UpdateBusinessActivity.backgroundRemoveDialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {

        return Unit.INSTANCE;
    }
}
