/*
 * Handles a confirm tap in a CustomFrameActivity dialog by routing the user according to the
 * political business saved in session preferences. With no saved business it asks the activity to
 * show its add-business dialog. If the saved business has an empty favourite-frames string it
 * opens ChooseFrameListActivity. Otherwise it opens a frame editor, carrying the activity's
 * current image, size and identifiers as extras. mode picks the editor: 0 opens
 * CustomPhotoFrameEditorActivityNew and any other value opens CustomPhotoFrameEditorActivity. The
 * dialog is dismissed in every outcome.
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
import com.obbelio.app.activity.CustomFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class FrameEditorDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomFrameActivity activity;
    public final Dialog dialog;

    public FrameEditorDialogClickListener(CustomFrameActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CustomFrameActivity customFrameActivity = this.activity;
                Dialog dialog = this.dialog;
                int requestCode = CustomFrameActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(customFrameActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Reads the stored current_political_business text from the session file. When the
                // key is missing, getString yields null, and that null is handed to d_2.fromJson.
                // A null result from it takes the add-business path below.
                SharedPreferences sharedPreferences = customFrameActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                PoliticalBusinessItem politicalBusinessItem = (PoliticalBusinessItem) d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences.getString("current_political_business", (String) null));
                if (politicalBusinessItem == null) {
                    // Only the activity's own dialog is requested here, with argument 1; no
                    // activity is started on this path.
                    customFrameActivity.showAddBusinessDialog(1);
                } else if (Intrinsics.areEqual(politicalBusinessItem.getFavourite_frames(), "")) {
                    Intent intent = new Intent(customFrameActivity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Photo");
                    customFrameActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(customFrameActivity, CustomPhotoFrameEditorActivityNew.class);
                    // Extra keys differ from the field names, for example itemCount is sent as
                    // normal_business_limit and pageOffset as political_business_limit, so the
                    // editor must read these keys.
                    intent.putExtra("photo_path", customFrameActivity.bannerImageUrl);
                    intent.putExtra("photo_thumbnail_path", customFrameActivity.imageUrl);
                    intent.putExtra("frame_contact_detail", customFrameActivity.selectedItem);
                    intent.putExtra("normal_business_limit", customFrameActivity.itemCount);
                    intent.putExtra("political_business_limit", customFrameActivity.pageOffset);
                    intent.putExtra("user_download_type", customFrameActivity.lastIndex);
                    intent.putExtra("user_frame_type", customFrameActivity.postMode);
                    String customCategoryId = customFrameActivity.customCategoryId;
                    d_2.u(customCategoryId, customCategoryId, intent, "user_download_category");
                    String itemId = customFrameActivity.itemId;
                    // itemId and jsonFlag must be set before the click. If either is null,
                    // checkNotNull throws, no editor starts, and the dialog stays open.
                    Intrinsics.checkNotNull(itemId);
                    intent.putExtra("photo_id", itemId);
                    String jsonFlag = customFrameActivity.jsonFlag;
                    Intrinsics.checkNotNull(jsonFlag);
                    intent.putExtra("isJson", jsonFlag);
                    intent.putExtra("user_business_type", "political");
                    // Sizes travel as strings: an imageHeight of 1080 arrives as "1080".
                    intent.putExtra("image_height", String.valueOf(customFrameActivity.imageHeight));
                    intent.putExtra("image_width", String.valueOf(customFrameActivity.imageWidth));
                    customFrameActivity.startActivity(intent);
                    // Glide's bitmap pool is cleared only on the editor path, after startActivity;
                    // the other two paths leave cached bitmaps in place.
                    Glide.get(customFrameActivity).getBitmapPool().clearMemory();
                }
                // Runs after all three outcomes, including the add-business one, so this dialog
                // closes even while another is being shown.
                dialog.dismiss();
                return;
            }
            default: {
                CustomFrameActivity customFrameActivity = this.activity;
                Dialog dialog = this.dialog;
                int requestCode = CustomFrameActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(customFrameActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences sharedPreferences = customFrameActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                PoliticalBusinessItem politicalBusinessItem = (PoliticalBusinessItem) d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences.getString("current_political_business", (String) null));
                if (politicalBusinessItem == null) {
                    customFrameActivity.showAddBusinessDialog(1);
                } else if (Intrinsics.areEqual(politicalBusinessItem.getFavourite_frames(), "")) {
                    Intent intent = new Intent(customFrameActivity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Photo");
                    customFrameActivity.startActivity(intent);
                } else {
                    // Same extras as mode 0 and only the target class differs, so key changes must
                    // be mirrored in both branches.
                    Intent intent = new Intent(customFrameActivity, CustomPhotoFrameEditorActivity.class);
                    intent.putExtra("photo_path", customFrameActivity.bannerImageUrl);
                    intent.putExtra("photo_thumbnail_path", customFrameActivity.imageUrl);
                    intent.putExtra("frame_contact_detail", customFrameActivity.selectedItem);
                    intent.putExtra("normal_business_limit", customFrameActivity.itemCount);
                    intent.putExtra("political_business_limit", customFrameActivity.pageOffset);
                    intent.putExtra("user_download_type", customFrameActivity.lastIndex);
                    intent.putExtra("user_frame_type", customFrameActivity.postMode);
                    String customCategoryId = customFrameActivity.customCategoryId;
                    d_2.u(customCategoryId, customCategoryId, intent, "user_download_category");
                    String itemId = customFrameActivity.itemId;
                    Intrinsics.checkNotNull(itemId);
                    intent.putExtra("photo_id", itemId);
                    String jsonFlag = customFrameActivity.jsonFlag;
                    Intrinsics.checkNotNull(jsonFlag);
                    intent.putExtra("isJson", jsonFlag);
                    intent.putExtra("user_business_type", "political");
                    intent.putExtra("image_height", String.valueOf(customFrameActivity.imageHeight));
                    intent.putExtra("image_width", String.valueOf(customFrameActivity.imageWidth));
                    customFrameActivity.startActivity(intent);
                    Glide.get(customFrameActivity).getBitmapPool().clearMemory();
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
