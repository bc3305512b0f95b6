/*
 * One-argument callback for SelectYourThemeWithoutLoginActivity that checks its String result is
 * non-null, ignores its content and hides the progress overlay.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeWithoutLoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeResultHandler extends Lambda implements Function1 {
    public final SelectYourThemeWithoutLoginActivity activity;

    public ThemeResultHandler(SelectYourThemeWithoutLoginActivity selectYourThemeWithoutLoginActivity) {
        super(1);
        activity = selectYourThemeWithoutLoginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast and a null one fails the check, either way before
        // the overlay is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
