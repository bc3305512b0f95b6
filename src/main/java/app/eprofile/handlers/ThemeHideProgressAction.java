package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;

/**
 * Hides progress dialog for theme activity.
 */
public final class ThemeHideProgressAction extends wc.i_2 implements vc.a_2
{
	public final SelectYourThemeActivity activity;

	/**
	 * No-argument callback for the theme screen. It only hides the progress dialog.
	 */
	@Override
	public Object a() {
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public ThemeHideProgressAction(SelectYourThemeActivity activity)
	{
		super();
		this.activity = activity;
	}
}
