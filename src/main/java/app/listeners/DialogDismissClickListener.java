/*
 * Closes an AlertDialog when a view is clicked. The type value picks one of seven switch branches,
 * but each branch runs the same null check and dismiss, so any type, including values above 5,
 * closes the same dialog and nothing else.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomFrameActivity;
import com.obbelio.app.activity.HomeTrandingsActivity;
import com.obbelio.app.activity.HomeTrandingsActivityType;
import app.business.AccountFragment;
import app.model.LanguagesItem;
import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Kept only to choose a branch; it doesn't change what onClick does.
     */
    public final int type;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        int i = type;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                ArrayList<LanguagesItem> languageList = ChoosePhotoActivity.languagesList;
                // Throws if the dialog given to the constructor was null, so the click fails
                // rather than quietly doing nothing.
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                break;
        }
    }

    /**
     * The dialog is held for the listener's lifetime, so one listener set on several views closes
     * that same dialog from each of them.
     */
    public DialogDismissClickListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
