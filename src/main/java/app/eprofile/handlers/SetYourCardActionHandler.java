/*
 * No-argument callback that hides SetYourCardActivity's progress overlay and returns Unit, with no
 * other effect.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetYourCardActionHandler extends Lambda implements Function0 {
    public final SetYourCardActivity activity;

    public SetYourCardActionHandler(SetYourCardActivity setYourCardActivity) {
        // Arity 0 given to the Lambda base matches the no-argument invoke below.
        super(0);
        activity = setYourCardActivity;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
