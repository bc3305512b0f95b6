/*
 * Handles the ThemeItemResponse for a card save in SetYourCardActivity. When getError() is false,
 * it goes back and stores true under "is_save_card". Otherwise it stores false under that key and
 * toasts the response message. The custom-dialog flag is cleared after either branch.
 */
package app.eprofile.handlers;

import android.widget.Toast;
import com.obbelio.app.eprofile.SetYourCardActivity;
import app.model.ThemeItemResponse;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.prefs.PreferenceStore;

public final class SetCardResultCallback extends Lambda<Unit> implements Function1<ThemeItemResponse, Unit> {
    public final SetYourCardActivity activity;

    public SetCardResultCallback(SetYourCardActivity setYourCardActivity) {
        super(1);
        this.activity = setYourCardActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ThemeItemResponse value) {
        ThemeItemResponse response = value;
        Intrinsics.checkNotNullParameter(response, "it");
        if (!response.getError()) {
            // onBackPressed() is called before the preference write, so the flag is stored only
            // after the activity has been asked to go back.
            this.activity.onBackPressed();
            PreferenceStore preferenceStore = this.activity.preferences;
            Intrinsics.checkNotNull(preferenceStore);
            // preferences must be non-null here or Intrinsics.checkNotNull throws.
            preferenceStore.putBoolean("is_save_card", true);
        } else {
            PreferenceStore preferenceStore2 = this.activity.preferences;
            Intrinsics.checkNotNull(preferenceStore2);
            // A failed save writes false under the same key, so each response overwrites the
            // previous "is_save_card" value.
            preferenceStore2.putBoolean("is_save_card", false);
            SetYourCardActivity setYourCardActivity = this.activity;
            String message = String.valueOf(response.getMessage());
            // String.valueOf turns a null message into the text "null" before it is toasted.
            ToastUtils.showToast(setYourCardActivity, Toast.LENGTH_SHORT, message);
        }
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
