package app.eprofile.handlers;

import app.model.ThemeItemResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

import com.obbelio.app.eprofile.SetYourCardActivity;

/**
 * Handles save response for set your card.
 */
public final class SaveCardResultCallback extends wc.i_2 implements vc.l_2 {
	public final SetYourCardActivity activity;

	@Override
	public Object c(Object obj) {
		ThemeItemResponse response = (ThemeItemResponse) obj;
		wc.h_2.f(response, "it");
		// On success the screen is closed and is_save_card is set true. On error the flag is
		// cleared and the server message is shown. String.valueOf turns a null message into
		// "null".
		if (!response.getError()) {
			this.activity.onBackPressed();
			PreferenceStore preferences = this.activity.preferences;
			wc.h_2.c(preferences);
			preferences.e("is_save_card", true);
		} else {
			PreferenceStore preferences = this.activity.preferences;
			wc.h_2.c(preferences);
			preferences.e("is_save_card", false);
			String message = String.valueOf(response.getMessage());
			ToastUtils.d(this.activity, 0, message);
		}
		// Runs on both paths, after onBackPressed, so the dialog is hidden even while the screen
		// finishes.
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public SaveCardResultCallback(SetYourCardActivity activity)
	{
		super();
		this.activity = activity;
	}
}
