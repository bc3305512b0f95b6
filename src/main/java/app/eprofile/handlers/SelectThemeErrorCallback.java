/*
 * One-argument callback for SelectYourThemeActivity that takes a ThemeItemResponse. It clears the
 * custom-dialog flag and, when the response's getError() returns false, shows the response message
 * as a short toast.
 */
package app.eprofile.handlers;

import android.widget.Toast;
import com.obbelio.app.eprofile.SelectYourThemeActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectThemeErrorCallback extends Lambda<Unit> implements Function1<ThemeItemResponse, Unit> {
    public final SelectYourThemeActivity activity;

    public SelectThemeErrorCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super(1);
        this.activity = selectYourThemeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ThemeItemResponse value) {
        ThemeItemResponse response = value;
        Intrinsics.checkNotNullParameter(response, "it");
        // The flag is cleared before the response is inspected, so it is reset whatever the
        // response holds.
        this.activity.setCustomDialogVisible(false);
        if (!response.getError()) {
            SelectYourThemeActivity selectYourThemeActivity = this.activity;
            // String.valueOf turns a null message into the text "null", so showToast is never
            // given null.
            String message = String.valueOf(response.getMessage());
            ToastUtils.showToast(selectYourThemeActivity, Toast.LENGTH_SHORT, message);
        }
        return Unit.INSTANCE;
    }
}
