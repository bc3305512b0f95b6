/*
 * Zero-argument callback that closes the progress dialog of a PoliticalBusinessFragment and then
 * shows the shared no-internet dialog on that fragment's activity. It passes IdleAction as the
 * dialog's follow-up, and IdleAction does nothing.
 */
package app.business;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideDialogAction2 extends Lambda implements Function0 {
    public final PoliticalBusinessFragment owner;

    public HideDialogAction2(PoliticalBusinessFragment politicalBusinessFragment) {
        super(0);
        this.owner = politicalBusinessFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Dialog dialog = this.owner.progressDialogField;
        // Throws if the fragment's progress dialog field is null when the callback runs.
        Intrinsics.checkNotNull(dialog);
        dialog.hide();
        // requireActivity throws if the fragment has been detached by then.
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, IdleAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
