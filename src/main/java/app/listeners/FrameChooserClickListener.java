/*
 * Routes a tap on the dialog's business option to one of three screens, based on the current
 * business read as JSON from the private session preferences. Without a business it asks the home
 * activity to show its add-post dialog. With an empty favourite-frames string it opens the frame
 * list for the "Business" type. Otherwise it opens an editor fed with the activity's current URL,
 * image type and post mode.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.model.BusinessInfo;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.HomeTrandingsActivity;

/**
 * The business row of the story screen's post-type dialog (HomeDialogClickListener is the
 * political row): mode 0 starts the photo frame flow and any other mode the video flow, both with
 * the normal business stored in the session preferences.
 */
public final class FrameChooserClickListener implements View.OnClickListener {
   public final HomeTrandingsActivity activity;
   public final Dialog dialog;
   public final int mode;

   public FrameChooserClickListener(HomeTrandingsActivity activity, Dialog dialog, int mode) {
      this.activity = activity;
      this.dialog = dialog;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
      BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class, preferences.getString("current_business", null));
      if (business == null) {
         activity.showAddPostDialog(0);
      } else if ("".equals(business.getFavourite_frames())) {
         Intent intent = new Intent(activity, ChooseFrameListActivity.class);
         intent.putExtra("business_type", "Business");
         activity.startActivity(intent);
      } else if (mode == 0) {
         Intent intent = new Intent(activity, CustomChooseFramePhotoActivity.class);
         intent.putExtra("photo_path", activity.currentUrl);
         intent.putExtra("image_type", activity.imageTypeCode);
         intent.putExtra("normal_business_limit", 1);
         intent.putExtra("political_business_limit", 1);
         intent.putExtra("user_download_type", activity.imageType);
         intent.putExtra("user_frame_type", activity.postMode);
         // The photo flow marks its input as non-JSON ("0") while still tagging the JSON type as
         // "Business".
         intent.putExtra("isJson", "0");
         intent.putExtra("user_business_type", "normal");
         intent.putExtra("json_type", "Business");
         activity.startActivity(intent);
      } else {
         Intent intent = new Intent(activity, CustomChooseVideoFrameActivity.class);
         intent.putExtra("video_path", activity.currentUrl);
         intent.putExtra("video_type", "0");
         intent.putExtra("normal_business_limit", 1);
         intent.putExtra("political_business_limit", 1);
         intent.putExtra("user_download_type", activity.imageType);
         intent.putExtra("user_frame_type", activity.postMode);
         activity.startActivity(intent);
      }
      // Runs after every branch, so the dialog closes even when the add-post dialog is shown
      // instead of starting an activity.
      dialog.dismiss();
   }
}
