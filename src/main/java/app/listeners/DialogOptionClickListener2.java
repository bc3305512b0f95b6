/*
 * Click handler for one option of a dialog shown by HomeTrandingsActivityType, where the variant
 * picks which editing screen the option opens. Cases 0 to 5 read the political business saved
 * under current_political_business, and the default case reads the normal business under
 * current_business. When nothing is found, the activity's add-business dialog opens instead, with
 * 1 or 0. An empty favourite_frames value leads to ChooseFrameListActivity; otherwise an Intent is
 * filled from the activity's current post fields and launched. Each branch that returns normally
 * dismisses the dialog last.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;
import app.prefs.PreferenceStore;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.HomeTrandingsActivityType;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class DialogOptionClickListener2 implements View.OnClickListener {
    /**
     * Source of every extra (URLs, ids, sizes, isJson, helper); its fields are read when the click
     * happens, not when the listener is built.
     */
    public final HomeTrandingsActivityType activity;
    public final Dialog dialog;
    /**
     * Selects the switch case: 0 to 5 for the political-business targets, and any other value for
     * the normal-business path.
     */
    public final int variant;

    public DialogOptionClickListener2(HomeTrandingsActivityType activity, Dialog dialog, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                // Each case copies the fields into locals and builds its own Intent; no state is
                // shared between cases.
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                // The file name and key must match the ones used when the
                // business was saved.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                // fromJson gives the saved political business; when it yields null,
                // showAddBusinessDialog(1) runs and no Intent is built.
                PoliticalBusinessItem politicalBusiness = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class,
                        sharedPreferences.getString("current_political_business", null));
                if (politicalBusiness == null) {
                    activity.showAddBusinessDialog(1);
                } else {
                    Intent intent;
                    String extraKey;
                    String extraValue;
                    // Only the exact empty string counts as having no favourite frames; a null
                    // favourite_frames is not equal to "", so it takes the editor branch.
                    if (Intrinsics.areEqual(politicalBusiness.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        // The last extra's key and value are chosen per branch and written once
                        // below, so both branches share one putExtra and one startActivity.
                        extraKey = "business_type";
                        extraValue = "Photo";
                    } else {
                        intent = new Intent(activity, CustomChooseFramePhotoActivity.class);
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        Integer imageType = activity.imageTypeCode;
                        // image_type is unboxed after checkNotNull, so a null imageTypeCode throws
                        // before anything is launched.
                        Intrinsics.checkNotNull(imageType);
                        intent.putExtra("image_type", imageType.intValue());
                        // Both business limits are fixed at 1 on every editor Intent this listener
                        // builds.
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        String downloadType = activity.imageType;
                        androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                        String frameType = activity.postMode;
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore preferences = activity.helper;
                        Intrinsics.checkNotNull(preferences);
                        // The category comes from business_category_id: "12" is sent as the int
                        // 12, a missing value throws from checkNotNull, and a value such as ""
                        // throws NumberFormatException; either way dismiss is never reached and
                        // the dialog stays shown.
                        String categoryId = preferences.sharedPreferences.getString("business_category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        // A null postId also throws; the photo id travels as a String.
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        // Cases 0 and 2 put isJson as the field's own type, while cases 1, 4, 5
                        // and default put its toString form, so receivers see different extra
                        // types.
                        intent.putExtra("isJson", activity.isJson);
                        intent.putExtra("user_business_type", "political");
                        extraKey = "json_type";
                        extraValue = "Business";
                    }
                    intent.putExtra(extraKey, extraValue);
                    activity.startActivity(intent);
                }
                // Reached after the launch and after the add-business prompt alike, so the option
                // dialog closes in every normal outcome.
                dialog.dismiss();
                return;
            }
            // Opens CustomPhotoFrameEditorActivityNew with the post's contact detail, tempIndex as
            // the category, the image size and json_type Custom.
            case 1: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                // Preferences are reread at click time, so a business saved after the dialog
                // opened is still found.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                PoliticalBusinessItem politicalBusiness = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class,
                        sharedPreferences.getString("current_political_business", null));
                if (politicalBusiness == null) {
                    activity.showAddBusinessDialog(1);
                } else if (Intrinsics.areEqual(politicalBusiness.getFavourite_frames(), "")) {
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Photo");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                    intent.putExtra("photo_path", activity.contentUrl);
                    android.support.v4.media.b_2.B(activity.imageTypeCode, intent, "image_type");
                    intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                    intent.putExtra("frame_contact_detail", activity.currentPost);
                    intent.putExtra("normal_business_limit", 1);
                    intent.putExtra("political_business_limit", 1);
                    String downloadType = activity.imageType;
                    androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                    intent.putExtra("user_frame_type", activity.postMode);
                    android.support.v4.media.b_2.B(activity.tempIndex, intent, "user_download_category");
                    String photoId = activity.postId;
                    Intrinsics.checkNotNull(photoId);
                    intent.putExtra("photo_id", photoId);
                    intent.putExtra("isJson", activity.isJson.toString());
                    intent.putExtra("user_business_type", "political");
                    // Height and width are sent as strings via String.valueOf, for example 1080
                    // becomes "1080".
                    intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                    intent.putExtra("image_width", String.valueOf(activity.imageWidth));
                    intent.putExtra("json_type", "Custom");
                    activity.startActivity(intent);
                    // Glide's pooled bitmaps are cleared once the editor launch has been
                    // requested; cases 1 and 5 do this and the others do not.
                    Glide.get(activity).getBitmapPool().clearMemory();
                }
                dialog.dismiss();
                return;
            }
            // Uses the same editor as case 1 but fills it like case 0: category from
            // business_category_id, json_type Business, plus image height and width.
            case 2: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                PoliticalBusinessItem politicalBusiness = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class,
                        sharedPreferences.getString("current_political_business", null));
                if (politicalBusiness == null) {
                    activity.showAddBusinessDialog(1);
                } else {
                    Intent intent;
                    // Unlike case 0, each branch writes all of its own extras here and only
                    // startActivity is shared.
                    if (Intrinsics.areEqual(politicalBusiness.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        intent.putExtra("business_type", "Photo");
                    } else {
                        intent = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        Integer imageType = activity.imageTypeCode;
                        Intrinsics.checkNotNull(imageType);
                        intent.putExtra("image_type", imageType.intValue());
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        String downloadType = activity.imageType;
                        androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                        String frameType = activity.postMode;
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore preferences = activity.helper;
                        Intrinsics.checkNotNull(preferences);
                        String categoryId = preferences.sharedPreferences.getString("business_category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        intent.putExtra("isJson", activity.isJson);
                        intent.putExtra("user_business_type", "political");
                        intent.putExtra("json_type", "Business");
                        intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                        intent.putExtra("image_width", String.valueOf(activity.imageWidth));
                    }
                    activity.startActivity(intent);
                }
                dialog.dismiss();
                return;
            }
            // Video option: opens CustomChooseVideoFrameActivity with currentUrl as video_path and
            // video_type "0" instead of the photo extras.
            case 3: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                PoliticalBusinessItem politicalBusiness = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class,
                        sharedPreferences.getString("current_political_business", null));
                if (politicalBusiness == null) {
                    activity.showAddBusinessDialog(1);
                } else if (Intrinsics.areEqual(politicalBusiness.getFavourite_frames(), "")) {
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Photo");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CustomChooseVideoFrameActivity.class);
                    intent.putExtra("video_path", activity.currentUrl);
                    intent.putExtra("video_type", "0");
                    intent.putExtra("normal_business_limit", 1);
                    intent.putExtra("political_business_limit", 1);
                    String downloadType = activity.imageType;
                    androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                    String frameType = activity.postMode;
                    Intrinsics.checkNotNull(frameType);
                    intent.putExtra("user_frame_type", frameType);
                    // A negative request code makes startActivityForResult behave like
                    // startActivity, so no result is delivered back to this activity.
                    activity.startActivityForResult(intent, -1, null);
                }
                dialog.dismiss();
                return;
            }
            // Festival variant of the political editor: the category is read from category_id
            // rather than business_category_id, and json_type is Festival.
            case 4: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                PoliticalBusinessItem politicalBusiness = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class,
                        sharedPreferences.getString("current_political_business", null));
                if (politicalBusiness == null) {
                    activity.showAddBusinessDialog(1);
                } else {
                    Intent intent;
                    if (Intrinsics.areEqual(politicalBusiness.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        intent.putExtra("business_type", "Photo");
                    } else {
                        intent = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        // imageTypeCode is put here as the boxed Integer, so unlike cases 0 and 2
                        // a null value does not throw before launch.
                        intent.putExtra("image_type", activity.imageTypeCode);
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        intent.putExtra("user_download_type", activity.imageType);
                        String frameType = activity.postMode;
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore preferences = activity.helper;
                        Intrinsics.checkNotNull(preferences);
                        // category_id must hold a number: "7" is sent as 7, while null or "abc"
                        // throws before the dialog is dismissed.
                        String categoryId = preferences.sharedPreferences.getString("category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        intent.putExtra("isJson", activity.isJson.toString());
                        intent.putExtra("user_business_type", "political");
                        intent.putExtra("json_type", "Festival");
                        intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                        intent.putExtra("image_width", String.valueOf(activity.imageWidth));
                    }
                    activity.startActivity(intent);
                }
                dialog.dismiss();
                return;
            }
            // Opens CustomPhotoFrameEditorActivity with the case 1 extras except image_type, then
            // clears Glide's bitmap pool after the launch.
            case 5: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                PoliticalBusinessItem politicalBusiness = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class,
                        sharedPreferences.getString("current_political_business", null));
                if (politicalBusiness == null) {
                    activity.showAddBusinessDialog(1);
                } else if (Intrinsics.areEqual(politicalBusiness.getFavourite_frames(), "")) {
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Photo");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CustomPhotoFrameEditorActivity.class);
                    intent.putExtra("photo_path", activity.contentUrl);
                    intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                    intent.putExtra("frame_contact_detail", activity.currentPost);
                    intent.putExtra("normal_business_limit", 1);
                    intent.putExtra("political_business_limit", 1);
                    String downloadType = activity.imageType;
                    androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                    intent.putExtra("user_frame_type", activity.postMode);
                    android.support.v4.media.b_2.B(activity.tempIndex, intent, "user_download_category");
                    String photoId = activity.postId;
                    androidx.activity.result.d_2.u(photoId, photoId, intent, "photo_id");
                    intent.putExtra("isJson", activity.isJson.toString());
                    intent.putExtra("user_business_type", "political");
                    intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                    intent.putExtra("image_width", String.valueOf(activity.imageWidth));
                    intent.putExtra("json_type", "Custom");
                    activity.startActivity(intent);
                    Glide.get(activity).getBitmapPool().clearMemory();
                }
                dialog.dismiss();
                return;
            }
            // Any variant other than 0 to 5, negative ones included, handles the normal business:
            // it reads current_business, calls showAddBusinessDialog(0) when none is found, and
            // sends business_type Business to the frame chooser.
            default: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class,
                        sharedPreferences.getString("current_business", null));
                if (business == null) {
                    activity.showAddBusinessDialog(0);
                } else {
                    Intent intent;
                    String extraKey;
                    String extraValue;
                    if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        extraKey = "business_type";
                        extraValue = "Business";
                    } else {
                        intent = new Intent(activity, CustomChooseFramePhotoActivity.class);
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        // As in case 4, the boxed imageTypeCode is passed without unboxing.
                        intent.putExtra("image_type", activity.imageTypeCode);
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        String downloadType = activity.imageType;
                        androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                        String frameType = activity.postMode;
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore preferences = activity.helper;
                        Intrinsics.checkNotNull(preferences);
                        // The normal path also takes its category from category_id, with the same
                        // throw-on-missing and throw-on-non-numeric rules.
                        String categoryId = preferences.sharedPreferences.getString("category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        intent.putExtra("isJson", activity.isJson.toString());
                        // Only this path sends user_business_type normal; every political case
                        // sends political.
                        intent.putExtra("user_business_type", "normal");
                        extraKey = "json_type";
                        // json_type is Festival here, the same tag case 4 uses.
                        extraValue = "Festival";
                    }
                    intent.putExtra(extraKey, extraValue);
                    activity.startActivity(intent);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
