/*
 * Handles the two buttons of a frame-source chooser dialog on the business update screen. Code 0
 * sends the political business id with type "Photo", and any other code sends the business id with
 * type "Business". Both branches reset the "latest_frames" preference, start the frame list screen
 * and finish the update screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.UpdateBusinessActivity;

import androidx.appcompat.app.AlertDialog;
import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * Frame-choice click handler used by the business update flow.
 *
 * <p>Each listener clears the latest-frames flag, opens {@link ChooseFrameListActivity} for the
 * chosen business type and closes the chooser dialog.</p>
 */
public final class FrameChoiceClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 0 for the political business, anything else for the business.
    */
   public final int which;
   public final UpdateBusinessActivity activity;
   /**
    * Chooser dialog to dismiss; case 0 dismisses it before launching, while the default branch
    * dismisses it after finish.
    */
   public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
       switch (this.which) {
           case 0:
              UpdateBusinessActivity owner = this.activity;
              AlertDialog b = this.dialog;
              Intrinsics.checkNotNullParameter(owner, "this$0");
              Intrinsics.checkNotNullParameter(b, "$b");
              PreferenceStore store = owner.sessionPrefs;
              Intrinsics.checkNotNull(store);
              // Reset to false on every click, whichever branch runs.
              store.putBoolean("latest_frames", false);
              b.dismiss();
              Intent photoIntent = new Intent(owner, ChooseFrameListActivity.class);
             photoIntent.putExtra("business_type", "Photo");
              PoliticalBusinessItem politicalBusiness = owner.politicalBusiness;
              Intrinsics.checkNotNull(politicalBusiness);
             // The id is sent as a decimal string, so 12 becomes "12". A null political business
             // fails the check above before any intent is sent.
             photoIntent.putExtra("userBusinessId", String.valueOf(politicalBusiness.getPb_id()));
              // A request code of -1 means no result is delivered back, and finish then closes the
              // update screen.
              owner.startActivityForResult(photoIntent, -1, null);
              owner.finish();
             break;

           default:
              owner = this.activity;
              b = this.dialog;
              Intrinsics.checkNotNullParameter(owner, "this$0");
              Intrinsics.checkNotNullParameter(b, "$b");
              store = owner.sessionPrefs;
              Intrinsics.checkNotNull(store);
              store.putBoolean("latest_frames", false);
              Intent businessIntent = new Intent(owner, ChooseFrameListActivity.class);
             businessIntent.putExtra("business_type", "Business");
              BusinessInfo businessInfo = owner.businessInfo;
              Intrinsics.checkNotNull(businessInfo);
             businessIntent.putExtra("userBusinessId", String.valueOf(businessInfo.getBusi_id()));
              owner.startActivityForResult(businessIntent, -1, null);
              owner.finish();
              // In this branch the dialog is dismissed only after finish has been called on the
              // activity.
              b.dismiss();
       }

   }

   public FrameChoiceClickListener(UpdateBusinessActivity activity, AlertDialog dialog, int which) {
      this.which = which;
      this.activity = activity;
      this.dialog = dialog;
   }
}
