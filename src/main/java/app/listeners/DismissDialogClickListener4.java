/*
 * On any click, dismisses the dialog the activity holds in mContactList, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the activity's language dialog on click. mContactList must already be set when the
 * click arrives.
 */
public final class DismissDialogClickListener4 implements View.OnClickListener {
   public final View view;
   public final BusinessCategoryViewAllActivity activity;

   public DismissDialogClickListener4(AppCompatImageView view, BusinessCategoryViewAllActivity activity) {
      this.view = view;
      this.activity = activity;
   }

   @Override
   public final void onClick(View clicked) {
      AppCompatImageView imageView = (AppCompatImageView) this.view;
      // A null mContactList throws a NullPointerException here instead of being skipped.
      Intrinsics.checkNotNull(this.activity.mContactList);
      this.activity.mContactList.dismiss();
   }
}
