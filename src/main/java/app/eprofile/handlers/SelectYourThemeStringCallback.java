/*
 * One-argument callback for SelectYourThemeActivity that checks its String argument is non-null,
 * ignores the text and clears the custom-dialog flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectYourThemeStringCallback extends Lambda implements Function1 {
    public final SelectYourThemeActivity activity;

    public SelectYourThemeStringCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super(1);
        this.activity = selectYourThemeActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument throws NullPointerException and a non-String throws ClassCastException,
        // both before the flag is cleared.
        Intrinsics.checkNotNullParameter((String) o, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
