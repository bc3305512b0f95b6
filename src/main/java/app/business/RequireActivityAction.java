/*
 * Zero-argument callback that shows the no-internet dialog on the owning CustomBusinessFragment's
 * activity, with NoOpAction as the dialog's callback.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityAction extends Lambda implements Function0 {
    public final CustomBusinessFragment owner;

    public RequireActivityAction(CustomBusinessFragment customBusinessFragment) {
        super(0);
        this.owner = customBusinessFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        FragmentActivity activity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
