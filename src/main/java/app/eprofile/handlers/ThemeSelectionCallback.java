package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;

/**
 * Hides the progress dialog of the theme screen.
 */
public final class ThemeSelectionCallback extends wc.i_2 implements vc.l_2
{
	public final SelectYourThemeActivity activity;

	/**
	 * Receives a String, but the text is never shown. Only the progress dialog is hidden.
	 */
	@Override
	public Object c(Object obj) {
		wc.h_2.f((String) obj, "it");
		activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public ThemeSelectionCallback(SelectYourThemeActivity activity)
	{
		super();
		this.activity = activity;
	}
}
