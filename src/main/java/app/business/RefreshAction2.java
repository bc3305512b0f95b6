/*
 * No-argument handler for AccountFragment that hides its progress indicator and then opens the
 * no-internet dialog with EmptyAction, whose invoke does nothing.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction2 extends Lambda implements Function0 {
    public final AccountFragment owner;

    @Override
    public final Object invoke() {
        this.owner.hideProgress();
        FragmentActivity requireActivity = this.owner.requireActivity();
        // requireActivity throws if the fragment is no longer attached, so this must run while the
        // fragment still has an activity.
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, EmptyAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public RefreshAction2(AccountFragment accountFragment) {
        super(0);
        this.owner = accountFragment;
    }
}
