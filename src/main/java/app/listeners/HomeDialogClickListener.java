/*
 * Click handler for a dialog in the home screen, with two modes that follow one flow. It reads the
 * political business saved in the session preferences and calls showAddPostDialog(1) when none
 * comes back. Otherwise it opens the frame list when the business has no favourite frames, or a
 * frame chooser for the activity's current item, and then dismisses the dialog. Mode 0 opens the
 * photo chooser with startActivity; any other mode opens the video chooser.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.model.PoliticalBusinessItem;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.HomeTrandingsActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogClickListener implements View.OnClickListener {
   /**
    * 0 selects the photo flow; every other value selects the video flow.
    */
   public final int mode;
   public final HomeTrandingsActivity activity;
   public final Dialog dialog;

   public HomeDialogClickListener(HomeTrandingsActivity activity, Dialog dialog, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
      case 0: {
         HomeTrandingsActivity homeActivity = this.activity;
         Dialog shownDialog = this.dialog;
         int startIndex = HomeTrandingsActivity.START_INDEX;
         Intrinsics.checkNotNullParameter(homeActivity, "this$0");
         Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
         SharedPreferences preferences = homeActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
         Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
         PoliticalBusinessItem business = (PoliticalBusinessItem) androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class, preferences.getString("current_political_business", null));
         // With no stored business object, no chooser is opened.
         if (business == null) {
            homeActivity.showAddPostDialog(1);
         } else {
            // These defaults are the extra the frame list needs; the chooser branch overwrites
            // them with json_type = Business, so exactly one of the two pairs is put below.
            String extraKey = "business_type";
            String extraValue = "Photo";
            Intent intent;
            // An empty favourite_frames string means no saved frames, so the frame list opens; a
            // null value is not equal to "" and takes the chooser path.
            if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
               intent = new Intent(homeActivity, ChooseFrameListActivity.class);
            } else {
               intent = new Intent(homeActivity, CustomChooseFramePhotoActivity.class);
               // The chooser gets the activity's current URL, type codes and post mode, with both
               // business limits fixed at 1.
               intent.putExtra("photo_path", homeActivity.currentUrl);
               intent.putExtra("image_type", homeActivity.imageTypeCode);
               intent.putExtra("normal_business_limit", 1);
               intent.putExtra("political_business_limit", 1);
               String downloadType = homeActivity.imageType;
               androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
               String frameType = homeActivity.postMode;
               // A null postMode throws before the activity starts, and the dialog then stays
               // open.
               Intrinsics.checkNotNull(frameType);
               intent.putExtra("user_frame_type", frameType);
               intent.putExtra("isJson", "0");
               intent.putExtra("user_business_type", "political");
               extraKey = "json_type";
               extraValue = "Business";
            }

            intent.putExtra(extraKey, extraValue);
            homeActivity.startActivity(intent);
         }

         // Reached on all three outcomes, so the dialog closes whether or not a screen was opened.
         shownDialog.dismiss();
         break;
      }
      default: {
         HomeTrandingsActivity homeActivity = this.activity;
         Dialog shownDialog = this.dialog;
         int startIndex = HomeTrandingsActivity.START_INDEX;
         Intrinsics.checkNotNullParameter(homeActivity, "this$0");
         Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
         SharedPreferences preferences = homeActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
         Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
         PoliticalBusinessItem business = (PoliticalBusinessItem) androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class, preferences.getString("current_political_business", null));
         if (business == null) {
            homeActivity.showAddPostDialog(1);
         } else if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
            // Unlike the photo flow, the frame list here gets only business_type = Photo.
            Intent intent = new Intent(homeActivity, ChooseFrameListActivity.class);
            intent.putExtra("business_type", "Photo");
            homeActivity.startActivity(intent);
         } else {
            // The video chooser gets video_path instead of photo_path, a fixed video_type "0", and
            // none of the isJson, user_business_type or json_type extras.
            Intent intent = new Intent(homeActivity, CustomChooseVideoFrameActivity.class);
            intent.putExtra("video_path", homeActivity.currentUrl);
            intent.putExtra("video_type", "0");
            intent.putExtra("normal_business_limit", 1);
            intent.putExtra("political_business_limit", 1);
            String downloadType = homeActivity.imageType;
            androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
            String frameType = homeActivity.postMode;
            Intrinsics.checkNotNull(frameType);
            intent.putExtra("user_frame_type", frameType);
            Unit unit = Unit.INSTANCE;
            // A negative request code starts the activity without a result being delivered back,
            // like startActivity.
            homeActivity.startActivityForResult(intent, -1, null);
         }

         shownDialog.dismiss();
      }
      }

   }
}
