/*
 * Zero-argument callback for SelectYourThemeActivity that only clears the custom-dialog flag and
 * returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectThemeCancelCallback extends Lambda<Unit> implements Function0<Unit> {
    public final SelectYourThemeActivity activity;

    public SelectThemeCancelCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super(0);
        this.activity = selectYourThemeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // No Dialog object is dismissed here, unlike the portfolio and services callbacks; only
        // the flag changes.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
