/*
 * Zero-argument callback for BusinessListFragment that hides its progress indicator and then shows
 * the no-internet dialog with a do-nothing action.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction3 extends Lambda<Object> implements Function0<Object> {
	public final BusinessListFragment fragment;

	public RefreshAction3(BusinessListFragment businessListFragment) {
		super(0);
		this.fragment = businessListFragment;
	}

	@Override
	public final Unit invoke() {
		this.fragment.hideProgress();
		// requireActivity throws IllegalStateException if the fragment is no longer attached; by
		// then progress has already been hidden.
		FragmentActivity requireActivity = this.fragment.requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
		SessionUtilsKt.showNoInternetDialog(requireActivity, NoOpAction8.INSTANCE);
		return Unit.INSTANCE;
	}
}
