/*
 * Function0 that calls BusinessListFragment2.BusinessLoader.INSTANCE.loadBusinesses with the
 * fragment's activity, then shows the no-internet dialog with NoOpResultAction. Both steps call
 * requireActivity, so it must run only while the fragment is attached, or it throws
 * IllegalStateException.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAndNavigateAction extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        BusinessListFragment2.BusinessLoader.INSTANCE.loadBusinesses(this.fragment.requireActivity());
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        app.session.helpers.SessionUtilsKt.showNoInternetDialog(activity, NoOpResultAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public RefreshAndNavigateAction(BusinessListFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final BusinessListFragment2 fragment;
}
