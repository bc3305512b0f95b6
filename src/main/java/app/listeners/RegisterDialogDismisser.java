/*
 * Click listener that closes the register screen's progress dialog, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.RegisterActivity;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterDialogDismisser implements View.OnClickListener {


    public final View view;

    public final RegisterActivity activity;

    public RegisterDialogDismisser(AppCompatImageView view, RegisterActivity activity) {

        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView imageView = (AppCompatImageView) this.view;

        Dialog dialog = activity.progressDialog;

        // The dialog must exist at click time; if the activity has none, this throws instead of
        // doing nothing.
        Intrinsics.checkNotNull(dialog);

        dialog.dismiss();
    }


}
