/*
 * No-argument handler passed as the third callback of the add-business request. It hides the
 * fragment's progress dialog and then shows the no-internet dialog, using EmptyDismissCallback,
 * which does nothing, as the dialog's action.
 */
package app.business;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureDismissCallback extends Lambda<Unit> implements Function0<Unit> {
    public UploadFailureDismissCallback(AddBusinessFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    private final AddBusinessFragment fragment;

    @Override
    public Unit invoke() {
        Dialog dialog = this.fragment.progressDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.hide();

        // requireActivity() throws if the fragment has been detached by the time this runs, after
        // the dialog has already been hidden.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(activity, EmptyDismissCallback.INSTANCE);

        return Unit.INSTANCE;
    }
}
