/*
 * Click handler whose action is fixed by switching_field at construction. Values 0 to 3 each open
 * PremiumBgRemoverActivity from the given context. Value 4 and any other value record a
 * background-removal request in PoliticalBusinessFragment's static image state, dismiss its
 * backgroundRemoveDialog and show an information alert. That request path reads the fragment's
 * selection flags in a fixed order and acts only on the first that is true. Those static flags and
 * the dialog must be set before a click reaches that path.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obbelio.app.activity.PremiumBgRemoverActivity;
import com.obbelio.app.activity.UpdateBusinessActivity;
import com.obbelio.app.alerts.AlertHelper;
import app.business.PoliticalBusinessFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BgRemoverClickListener implements View.OnClickListener{
   /**
    * Selects the onClick branch and never changes after construction.
    */
   public final int switching_field;
   /**
    * Used both to start the activity and as the host of the alert, so it must support both.
    */
   public final Context context;

   public BgRemoverClickListener(Context context, int i) {
      this.switching_field = i;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      final int i2 = this.switching_field;
      final Context context = this.context;
      switch (i2) {
         case 0:
            String categoryId = UpdateBusinessActivity.politicalCategoryId;
            Intrinsics.checkNotNullParameter(context, "$context");
            Intent intent = new Intent(context, PremiumBgRemoverActivity.class);
            Unit unit = Unit.INSTANCE;
            // The intent carries no extras, so the opened screen receives nothing about which
            // image was clicked.
            context.startActivity(intent, (Bundle) null);
            return;
         case 1:
            String categoryId2 = UpdateBusinessActivity.politicalCategoryId;
            Intrinsics.checkNotNullParameter(context, "$context");
            Intent intent2 = new Intent(context, PremiumBgRemoverActivity.class);
            Unit unit2 = Unit.INSTANCE;
            context.startActivity(intent2, (Bundle) null);
            return;
         case 2:
            Intrinsics.checkNotNullParameter(context, "$context");
            Intent intent3 = new Intent(context, PremiumBgRemoverActivity.class);
            Unit unit3 = Unit.INSTANCE;
            context.startActivity(intent3, (Bundle) null);
            return;
         case 3:
            Intrinsics.checkNotNullParameter(context, "$context");
            Intent intent4 = new Intent(context, PremiumBgRemoverActivity.class);
            Unit unit4 = Unit.INSTANCE;
            context.startActivity(intent4, (Bundle) null);
            return;
         case 4:
            Intrinsics.checkNotNullParameter(context, "$context");
            // Flags are checked in the order logoSelected, logoDarkSelected, watermarkSelected,
            // watermarkDarkSelected, leftImageSelected, and the first true one decides which pair
            // of fields changes; if none is true, the logo pair changes. For example, with
            // logoSelected false and logoDarkSelected true, only watermarkDarkIsFile and
            // logoDarkCode change. A null flag reached on the way throws at checkNotNull.
            Boolean bool = PoliticalBusinessFragment.logoSelected;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
               // Each branch pairs an IsFile flag set to FALSE with a code or count set to 1.
               PoliticalBusinessFragment.watermarkIsFile = Boolean.FALSE;
               PoliticalBusinessFragment.watermarkCode = 1;
            } else {
               Boolean bool2 = PoliticalBusinessFragment.logoDarkSelected;
               Intrinsics.checkNotNull(bool2);
               if (bool2.booleanValue()) {
                  PoliticalBusinessFragment.watermarkDarkIsFile = Boolean.FALSE;
                  PoliticalBusinessFragment.logoDarkCode = 1;
               } else {
                  Boolean bool3 = PoliticalBusinessFragment.watermarkSelected;
                  Intrinsics.checkNotNull(bool3);
                  if (bool3.booleanValue()) {
                     PoliticalBusinessFragment.logoDarkIsFile = Boolean.FALSE;
                     PoliticalBusinessFragment.uploadCount = 1;
                  } else {
                     Boolean bool4 = PoliticalBusinessFragment.watermarkDarkSelected;
                     Intrinsics.checkNotNull(bool4);
                     if (bool4.booleanValue()) {
                        PoliticalBusinessFragment.leftRightIsFile = Boolean.FALSE;
                        PoliticalBusinessFragment.leftImageCode = 1;
                     } else {
                        Boolean bool5 = PoliticalBusinessFragment.leftImageSelected;
                        Intrinsics.checkNotNull(bool5);
                        if (bool5.booleanValue()) {
                           PoliticalBusinessFragment.rightImageIsFile = Boolean.FALSE;
                           PoliticalBusinessFragment.rightImageCode = 1;
                        } else {
                           PoliticalBusinessFragment.logoIsFile = Boolean.FALSE;
                           PoliticalBusinessFragment.logoCode = 1;
                        }
                     }
                  }
               }
            }
            // Dismissed before the alert is built; if the dialog is null, checkNotNull throws and
            // no alert appears.
            android.app.Dialog loadingDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
            Intrinsics.checkNotNull(loadingDialog);
            loadingDialog.dismiss();
            // The alert tells the user the removal is queued rather than done at once.
            AlertHelper.showAlert(context, "Information", "We Received Your Background Remover Request within 24 Hours we remove background.. Thank you\n Note : Urgent Background Remove contact our Support team");
            return;
         default:
            // Same steps as case 4, so any value outside 0 to 4 also records a request.
            Intrinsics.checkNotNullParameter(context, "$context");
            Boolean bool6 = PoliticalBusinessFragment.logoSelected;
            Intrinsics.checkNotNull(bool6);
            if (bool6.booleanValue()) {
               PoliticalBusinessFragment.watermarkIsFile = Boolean.FALSE;
               PoliticalBusinessFragment.watermarkCode = 1;
            } else {
               Boolean bool7 = PoliticalBusinessFragment.logoDarkSelected;
               Intrinsics.checkNotNull(bool7);
               if (bool7.booleanValue()) {
                  PoliticalBusinessFragment.watermarkDarkIsFile = Boolean.FALSE;
                  PoliticalBusinessFragment.logoDarkCode = 1;
               } else {
                  Boolean bool8 = PoliticalBusinessFragment.watermarkSelected;
                  Intrinsics.checkNotNull(bool8);
                  if (bool8.booleanValue()) {
                     PoliticalBusinessFragment.logoDarkIsFile = Boolean.FALSE;
                     PoliticalBusinessFragment.uploadCount = 1;
                  } else {
                     Boolean bool9 = PoliticalBusinessFragment.watermarkDarkSelected;
                     Intrinsics.checkNotNull(bool9);
                     if (bool9.booleanValue()) {
                        PoliticalBusinessFragment.leftRightIsFile = Boolean.FALSE;
                        PoliticalBusinessFragment.leftImageCode = 1;
                     } else {
                        Boolean bool10 = PoliticalBusinessFragment.leftImageSelected;
                        Intrinsics.checkNotNull(bool10);
                        if (bool10.booleanValue()) {
                           PoliticalBusinessFragment.rightImageIsFile = Boolean.FALSE;
                           PoliticalBusinessFragment.rightImageCode = 1;
                        } else {
                           PoliticalBusinessFragment.logoIsFile = Boolean.FALSE;
                           PoliticalBusinessFragment.logoCode = 1;
                        }
                     }
                  }
               }
            }
            android.app.Dialog loadingDialog2 = PoliticalBusinessFragment.backgroundRemoveDialog;
            Intrinsics.checkNotNull(loadingDialog2);
            loadingDialog2.dismiss();
            AlertHelper.showAlert(context, "Information", "We Received Your Background Remover Request within 24 Hours we remove background.. Thank you\n Note : Urgent Background Remove contact our Support team");
            return;
      }
   }
}
