/*
 * Click handler that dismisses one alert dialog, fixed at construction. The index only picks a
 * switch branch. Every branch does the same thing: check that the dialog is non-null and dismiss
 * it. That includes the default, which covers any index other than 0, 1 or 2.
 */
package app.listeners;

import android.view.View;


import app.business.HomeFragment;
import app.model.LanguagesItem;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.obbelio.app.activity.HomeTrandingsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialogBuilder;

    /**
     * Arguments come dialog first, then index, the reverse of the field order.
     */
    public DialogDismissClickListener2(AlertDialog alertDialog, int i) {
        this.index = i;
        this.dialogBuilder = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                AlertDialog dialog = this.dialogBuilder;
                ArrayList<LanguagesItem> list = BusinessCategoryViewAllActivity.languageItems;
                // The null check runs before dismiss, so a listener built with a null dialog
                // throws on its first click rather than doing nothing.
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                return;
            }
            case 1: {
                AlertDialog dialog = this.dialogBuilder;
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                return;
            }
            case 2: {
                AlertDialog dialog = this.dialogBuilder;
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                return;
            }
            default: {
                AlertDialog dialog = this.dialogBuilder;
                BottomSheetDialog bottomSheetDialog = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(dialog, "$b");
                dialog.dismiss();
                return;
            }
        }
    }
}
