package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;

/**
 * Hides the loading dialog of the card screen.
 */
public final class SetYourCardHideProgress extends wc.i_2 implements vc.a_2
{
	public final SetYourCardActivity activity;

	/**
	 * No-argument callback that only hides the loading dialog, whatever triggered it.
	 */
	@Override
	public Object a() {
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public SetYourCardHideProgress(SetYourCardActivity activity)
	{
		super();
		this.activity = activity;
	}
}
