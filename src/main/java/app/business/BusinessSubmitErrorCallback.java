/*
 * Error handler for the add-business request. It hides the fragment's progress dialog and shows
 * the error string as a toast. A null progressDialog throws before any toast appears.
 */
package app.business;

import android.app.Dialog;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessSubmitErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public BusinessSubmitErrorCallback(AddBusinessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    private final AddBusinessFragment fragment;


    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");

        Dialog dialog = this.fragment.progressDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.hide();

        ToastUtils.showToast(this.fragment, it);
        return Unit.INSTANCE;
    }
}
