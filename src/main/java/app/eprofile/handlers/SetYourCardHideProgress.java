/*
 * No-argument callback that hides the card screen's progress dialog and returns Unit; super(0)
 * makes it a zero-arity Kotlin function, so it can be passed where a Function0 is expected.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the loading dialog of the card screen.
 */
public final class SetYourCardHideProgress extends Lambda implements Function0
{
	public final SetYourCardActivity activity;

	@Override
	public Object invoke() {
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public SetYourCardHideProgress(SetYourCardActivity activity)
	{
		super(0);
		this.activity = activity;
	}
}
