/*
 * Close handler for the static HomeFragment bottom sheet: it dismisses the sheet and clears the
 * field.
 */
package app.business;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final View view;

    public DialogDismissClickListener(AppCompatImageView appCompatImageView) {
        this.view = appCompatImageView;
    }

    @Override
    public final void onClick(View view2) {
        androidx.appcompat.app.AppCompatDialog businessBottomSheet = HomeFragment.businessBottomSheet;
        Intrinsics.checkNotNull(businessBottomSheet);
        businessBottomSheet.dismiss();
        // After clearing, a second click throws at the null check until a new sheet is assigned.
        HomeFragment.businessBottomSheet = null;
    }
}
