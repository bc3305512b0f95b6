/*
 * Handles the ThemeItemResponse of a card save on the card screen. A response without error leaves
 * the screen and passes true for the "is_save_card" key to preferences.e. An error response passes
 * false instead and hands the server message to ToastUtils.d. Either way, the progress dialog is
 * hidden last.
 */
package app.eprofile.handlers;

import android.widget.Toast;
import app.model.ThemeItemResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

import com.obbelio.app.eprofile.SetYourCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles save response for set your card.
 */
public final class SaveCardResultCallback extends Lambda implements Function1 {
	public final SetYourCardActivity activity;

	@Override
	public Object invoke(Object obj) {
		ThemeItemResponse response = (ThemeItemResponse) obj;
		Intrinsics.checkNotNullParameter(response, "it");
		if (!response.getError()) {
			this.activity.onBackPressed();
			PreferenceStore preferences = this.activity.preferences;
			Intrinsics.checkNotNull(preferences);
			preferences.e("is_save_card", true);
		} else {
			PreferenceStore preferences = this.activity.preferences;
			Intrinsics.checkNotNull(preferences);
			preferences.e("is_save_card", false);
			// String.valueOf turns a null message into the text "null" instead of failing.
			String message = String.valueOf(response.getMessage());
			ToastUtils.d(this.activity, Toast.LENGTH_SHORT, message);
		}
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public SaveCardResultCallback(SetYourCardActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
