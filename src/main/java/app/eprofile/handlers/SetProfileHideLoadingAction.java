/*
 * No-argument callback that turns off SetProfileActivity's custom loading view and returns Unit,
 * for places that expect a Function0.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetProfileHideLoadingAction extends Lambda implements Function0 {
    public final SetProfileActivity activity;

    public SetProfileHideLoadingAction(SetProfileActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
