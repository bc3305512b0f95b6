/*
 * One-argument callback for SelectYourThemeActivity that takes a String and only clears the
 * custom-dialog flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectThemeStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final SelectYourThemeActivity activity;

    public SelectThemeStringCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super(1);
        this.activity = selectYourThemeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        // The String is checked for null and otherwise ignored, so no message reaches the screen.
        Intrinsics.checkNotNullParameter(str, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
