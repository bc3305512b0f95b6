/*
 * Zero-argument callback that shows the no-internet dialog from CustomBusinessFragment2's
 * activity, with EmptyAction2.INSTANCE as the dialog's action.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Object> implements Function0<Object> {
	public final CustomBusinessFragment2 fragment;

	public ShowDialogAction(CustomBusinessFragment2 customBusinessFragment) {
		super(0);
		this.fragment = customBusinessFragment;
	}

	@Override
	public final Unit invoke() {
		// Unlike RefreshAction3 it hides no progress; requireActivity throws if the fragment is
		// detached.
		FragmentActivity requireActivity = this.fragment.requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
		SessionUtilsKt.showNoInternetDialog(requireActivity, EmptyAction2.INSTANCE);
		return Unit.INSTANCE;
	}
}
