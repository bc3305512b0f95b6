/*
 * One-argument callback for the theme screen: it takes a String, fails if it is null, ignores its
 * content and hides the progress dialog.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SelectYourThemeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress dialog of the theme screen.
 */
public final class ThemeSelectionCallback extends Lambda implements Function1
{
	public final SelectYourThemeActivity activity;

	@Override
	public Object invoke(Object obj) {
		// Any argument that is not a String throws ClassCastException here.
		Intrinsics.checkNotNullParameter((String) obj, "it");
		activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public ThemeSelectionCallback(SelectYourThemeActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
