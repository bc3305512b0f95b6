/*
 * No-argument callback bound to SelectYourThemeWithoutLoginActivity that hides its progress
 * overlay and returns Unit, with no other effect.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeWithoutLoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeActionHandler extends Lambda implements Function0 {
    public final SelectYourThemeWithoutLoginActivity activity;

    public ThemeActionHandler(SelectYourThemeWithoutLoginActivity selectYourThemeWithoutLoginActivity) {
        // Arity 0 given to the Lambda base matches the no-argument invoke.
        super(0);
        activity = selectYourThemeWithoutLoginActivity;
    }

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
