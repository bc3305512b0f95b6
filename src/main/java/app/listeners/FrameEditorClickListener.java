/*
 * Handles a click in a dialog on CustomFrameActivityNew by sending the user to one of three
 * screens. The choice depends on the business saved under current_political_business in the
 * com.obbelio.app.session preferences. If d_2.fromJson returns null for the stored value, the
 * activity's add dialog is shown. If the item's favourite_frames is exactly the empty string, the
 * frame list opens for the Photo type. Otherwise a photo frame editor starts, with the activity's
 * current image, selection and size values in its extras. The dialog is dismissed after each of
 * the three outcomes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.d_2;
import app.model.PoliticalBusinessItem;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class FrameEditorClickListener implements View.OnClickListener {
    /**
     * 0 opens CustomPhotoFrameEditorActivity; any other value, negatives included, opens
     * CustomPhotoFrameEditorActivityNew, which also receives an image_type extra.
     */
    public final int type;
    public final CustomFrameActivityNew activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int i = type;
        CustomFrameActivityNew owner = activity;
        switch (i) {
            case 0:
                Dialog alertDialog = dialog;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                // getString returns null when "current_political_business"
                // has never been saved.
                SharedPreferences sharedPreferences2 = owner.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                String string = sharedPreferences2.getString("current_political_business", null);
                PoliticalBusinessItem data = (PoliticalBusinessItem) d_2.fromJson(PoliticalBusinessItem.class, string);
                // showAddDialog(1) covers both a missing stored business and a stored value that
                // yields no item.
                if (data == null) {
                    owner.showAddDialog(1);
                } else if (Intrinsics.areEqual(data.getFavourite_frames(), "")) {
                    Intent intent = new Intent(owner, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Photo");
                    owner.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(owner, CustomPhotoFrameEditorActivity.class);
                    intent2.putExtra("photo_path", owner.bannerImage);
                    intent2.putExtra("photo_thumbnail_path", owner.image);
                    intent2.putExtra("frame_contact_detail", owner.selectedItem);
                    intent2.putExtra("normal_business_limit", owner.lastLanguageIndex);
                    intent2.putExtra("political_business_limit", owner.lastCategoryIndex);
                    intent2.putExtra("user_download_type", owner.lastSizeIndex);
                    intent2.putExtra("user_frame_type", owner.postMode);
                    String downloadCategory = owner.customCategoryId;
                    d_2.u(downloadCategory, downloadCategory, intent2, "user_download_category");
                    String photoId = owner.itemId;
                    // itemId and imageSizeId must be non-null. If either is null the click throws
                    // with the intent half built, so no screen opens and the dialog stays up.
                    Intrinsics.checkNotNull(photoId);
                    intent2.putExtra("photo_id", photoId);
                    // isJson must be non-null for toString; the editor receives only its string
                    // form.
                    intent2.putExtra("isJson", owner.isJson.toString());
                    intent2.putExtra("user_business_type", "political");
                    String sizeId = owner.imageSizeId;
                    Intrinsics.checkNotNull(sizeId);
                    intent2.putExtra("image_size_id", sizeId);
                    // Height and width are sent in String.valueOf form, so the receiver reads them
                    // as strings, not numbers.
                    intent2.putExtra("image_height", String.valueOf(owner.imageHeight));
                    intent2.putExtra("image_width", String.valueOf(owner.imageWidth));
                    owner.startActivity(intent2);
                    // Runs after startActivity returns and empties Glide's bitmap pool for the
                    // application context, which releases the reusable bitmaps it held.
                    Glide.get(owner.getApplicationContext()).getBitmapPool().clearMemory();
                }
                // Reached on all three routes, so the dialog closes whether the add dialog, the
                // frame list or the editor was opened.
                alertDialog.dismiss();
                return;
            // Same routing as type 0; only the editor class and the extra image_type differ.
            default:
                Dialog alertDialog2 = dialog;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog2, "$dialog");
                SharedPreferences sharedPreferences3 = owner.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                String string2 = sharedPreferences3.getString("current_political_business", null);
                PoliticalBusinessItem data2 = (PoliticalBusinessItem) d_2.fromJson(PoliticalBusinessItem.class, string2);
                if (data2 == null) {
                    owner.showAddDialog(1);
                } else if (Intrinsics.areEqual(data2.getFavourite_frames(), "")) {
                    Intent intent3 = new Intent(owner, ChooseFrameListActivity.class);
                    intent3.putExtra("business_type", "Photo");
                    owner.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(owner, CustomPhotoFrameEditorActivityNew.class);
                    intent4.putExtra("photo_path", owner.bannerImage);
                    String imageType = owner.type;
                    d_2.u(imageType, imageType, intent4, "image_type");
                    intent4.putExtra("photo_thumbnail_path", owner.image);
                    intent4.putExtra("frame_contact_detail", owner.selectedItem);
                    intent4.putExtra("normal_business_limit", owner.lastLanguageIndex);
                    intent4.putExtra("political_business_limit", owner.lastCategoryIndex);
                    intent4.putExtra("user_download_type", owner.lastSizeIndex);
                    intent4.putExtra("user_frame_type", owner.postMode);
                    String newDownloadCategory = owner.customCategoryId;
                    d_2.u(newDownloadCategory, newDownloadCategory, intent4, "user_download_category");
                    String newPhotoId = owner.itemId;
                    Intrinsics.checkNotNull(newPhotoId);
                    intent4.putExtra("photo_id", newPhotoId);
                    intent4.putExtra("isJson", owner.isJson.toString());
                    String newSizeId = owner.imageSizeId;
                    Intrinsics.checkNotNull(newSizeId);
                    intent4.putExtra("image_size_id", newSizeId);
                    intent4.putExtra("user_business_type", "political");
                    intent4.putExtra("image_height", String.valueOf(owner.imageHeight));
                    intent4.putExtra("image_width", String.valueOf(owner.imageWidth));
                    owner.startActivity(intent4);
                    Glide.get(owner.getApplicationContext()).getBitmapPool().clearMemory();
                }
                alertDialog2.dismiss();
                return;
        }
    }

    /**
     * Every editor extra is read from the activity's fields at click time, not at construction, so
     * later changes to those fields are picked up.
     */
    public FrameEditorClickListener(CustomFrameActivityNew activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }
}
