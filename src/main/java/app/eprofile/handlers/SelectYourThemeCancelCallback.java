/*
 * No-argument callback that clears SelectYourThemeActivity's custom-dialog flag and returns Unit;
 * it reads no dialog field at all.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectYourThemeCancelCallback extends Lambda implements Function0 {
    public final SelectYourThemeActivity activity;

    public SelectYourThemeCancelCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super(0);
        this.activity = selectYourThemeActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
