/*
 * Zero-argument callback that hides the theme screen's progress dialog; super(0) gives it arity 0
 * to match Function0.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides progress dialog for theme activity.
 */
public final class ThemeHideProgressAction extends Lambda implements Function0
{
	public final SelectYourThemeActivity activity;

	@Override
	public Object invoke() {
		// Runs unconditionally, so the dialog is hidden whatever came before the call.
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public ThemeHideProgressAction(SelectYourThemeActivity activity)
	{
		super(0);
		this.activity = activity;
	}
}
