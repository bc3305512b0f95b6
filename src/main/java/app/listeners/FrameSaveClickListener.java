/*
 * Handles a continue click on the custom frame screen and then dismisses the dialog it was built
 * with. Both modes read the current business from the app's private session preferences. With no
 * business it asks the activity for its add dialog. With an empty favourite-frames value it opens
 * the frame list. Otherwise it opens a frame editor with the post's details as intent extras. Mode
 * 0 opens CustomPhotoFrameEditorActivity and any other mode opens
 * CustomPhotoFrameEditorActivityNew, which also gets the image type and receives isJson as a
 * string.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import app.model.BusinessInfo;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class FrameSaveClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so every nonzero value takes the second branch.
     */
    public final int mode;
    public final CustomFrameActivityNew activity;
    /**
     * Dismissed at the end of every click, whichever of the three paths ran.
     */
    public final Dialog dialog;

    public FrameSaveClickListener(CustomFrameActivityNew customFrameActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = customFrameActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CustomFrameActivityNew customFrameActivity = this.activity;
                Dialog dialog = this.dialog;
                int i = CustomFrameActivityNew.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(customFrameActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Both branches read the same private preferences file and key, so both act on the
                // same stored business.
                SharedPreferences sh = customFrameActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sh, "getSharedPreferences(...)");
                // Null when nothing is stored under the key.
                String string = sh.getString("current_business", null);
                BusinessInfo businessInfo = androidx.activity.result.d_2.fromJson(BusinessInfo.class, string);
                // A null result means no business is set up yet, so the add dialog is shown with
                // argument 0 and no screen is started.
                if (businessInfo == null) {
                    customFrameActivity.showAddDialog(0);
                } else if (Intrinsics.areEqual(businessInfo.getFavourite_frames(), "")) {
                    Intent intent = new Intent(customFrameActivity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Business");
                    customFrameActivity.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(customFrameActivity, CustomPhotoFrameEditorActivity.class);
                    // Several extras carry fields under keys with other names, e.g.
                    // lastLanguageIndex travels as normal_business_limit and lastSizeIndex as
                    // user_download_type.
                    intent2.putExtra("photo_path", customFrameActivity.bannerImage);
                    intent2.putExtra("photo_thumbnail_path", customFrameActivity.image);
                    intent2.putExtra("frame_contact_detail", customFrameActivity.selectedItem);
                    intent2.putExtra("normal_business_limit", customFrameActivity.lastLanguageIndex);
                    intent2.putExtra("political_business_limit", customFrameActivity.lastCategoryIndex);
                    intent2.putExtra("user_download_type", customFrameActivity.lastSizeIndex);
                    intent2.putExtra("user_frame_type", customFrameActivity.postMode);
                    String str = customFrameActivity.customCategoryId;
                    androidx.activity.result.d_2.u(str, str, intent2, "user_download_category");
                    // itemId and imageSizeId must be non-null; checkNotNull throws before the
                    // editor is started.
                    Intrinsics.checkNotNull(customFrameActivity.itemId);
                    intent2.putExtra("photo_id", customFrameActivity.itemId);
                    Intrinsics.checkNotNull(customFrameActivity.imageSizeId);
                    intent2.putExtra("image_size_id", customFrameActivity.imageSizeId);
                    intent2.putExtra("isJson", customFrameActivity.isJson);
                    intent2.putExtra("user_business_type", "normal");
                    // Height and width go out as String extras rather than ints, e.g. 1080 is sent
                    // as "1080".
                    intent2.putExtra("image_height", String.valueOf(customFrameActivity.imageHeight));
                    intent2.putExtra("image_width", String.valueOf(customFrameActivity.imageWidth));
                    customFrameActivity.startActivity(intent2);
                    // Glide's bitmap pool is cleared only on the editor path and only after
                    // startActivity returns.
                    Glide.get(customFrameActivity.getApplicationContext()).getBitmapPool().clearMemory();
                }
                // Runs on all three paths, after any activity start.
                dialog.dismiss();
                return;
            default:
                CustomFrameActivityNew customFrameActivity2 = this.activity;
                Dialog dialog2 = this.dialog;
                int i2 = CustomFrameActivityNew.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(customFrameActivity2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                SharedPreferences sh2 = customFrameActivity2.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sh2, "getSharedPreferences(...)");
                String string2 = sh2.getString("current_business", null);
                BusinessInfo businessInfo2 = androidx.activity.result.d_2.fromJson(BusinessInfo.class, string2);
                if (businessInfo2 == null) {
                    customFrameActivity2.showAddDialog(0);
                } else if (Intrinsics.areEqual(businessInfo2.getFavourite_frames(), "")) {
                    Intent intent3 = new Intent(customFrameActivity2, ChooseFrameListActivity.class);
                    intent3.putExtra("business_type", "Business");
                    customFrameActivity2.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(customFrameActivity2, CustomPhotoFrameEditorActivityNew.class);
                    intent4.putExtra("photo_path", customFrameActivity2.bannerImage);
                    String str4 = customFrameActivity2.type;
                    // Only this branch adds an image_type extra.
                    androidx.activity.result.d_2.u(str4, str4, intent4, "image_type");
                    intent4.putExtra("photo_thumbnail_path", customFrameActivity2.image);
                    intent4.putExtra("frame_contact_detail", customFrameActivity2.selectedItem);
                    intent4.putExtra("normal_business_limit", customFrameActivity2.lastLanguageIndex);
                    intent4.putExtra("political_business_limit", customFrameActivity2.lastCategoryIndex);
                    intent4.putExtra("user_download_type", customFrameActivity2.lastSizeIndex);
                    intent4.putExtra("user_frame_type", customFrameActivity2.postMode);
                    String str5 = customFrameActivity2.customCategoryId;
                    androidx.activity.result.d_2.u(str5, str5, intent4, "user_download_category");
                    Intrinsics.checkNotNull(customFrameActivity2.itemId);
                    intent4.putExtra("photo_id", customFrameActivity2.itemId);
                    // Here isJson is converted with toString, so the new editor gets a String
                    // extra, while mode 0 passes the field unconverted.
                    intent4.putExtra("isJson", customFrameActivity2.isJson.toString());
                    Intrinsics.checkNotNull(customFrameActivity2.imageSizeId);
                    intent4.putExtra("image_size_id", customFrameActivity2.imageSizeId);
                    intent4.putExtra("user_business_type", "normal");
                    intent4.putExtra("image_height", String.valueOf(customFrameActivity2.imageHeight));
                    intent4.putExtra("image_width", String.valueOf(customFrameActivity2.imageWidth));
                    customFrameActivity2.startActivity(intent4);
                    Glide.get(customFrameActivity2.getApplicationContext()).getBitmapPool().clearMemory();
                }
                dialog2.dismiss();
                return;
        }
    }
}
