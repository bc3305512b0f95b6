/*
 * Handles a tap on one option in a dialog shown by HomeTrandingsActivityType and sends the user to
 * the next screen for the current post. Each option first reads the saved business from the
 * activity's session preferences. If no business is saved, it asks the activity to show its
 * add-business dialog. If the business has an empty favourite-frames value, it opens the frame
 * list. Otherwise it opens a frame or editor screen filled from the activity's post fields. The
 * dialog is dismissed at the end of every branch that completes without throwing.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.HomeTrandingsActivityType;

import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;
import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

/**
 * One listener class serves several options. The option passed to the constructor picks the branch
 * of onClick, and the activity and dialog are held for the listener's whole life.
 */
public final class FrameChooserClickListener2 implements View.OnClickListener {

    /**
     * Options 0 to 5 each have their own case. Any other value, negative ones included, takes the
     * political-business branch.
     */
    public final int option;
    /**
     * Supplies every value put into the launched intents, and is the context used to read
     * preferences and start activities.
     */
    public final HomeTrandingsActivityType activity;
    /**
     * Dismissed at the end of each branch, once the next screen is started or the add-business
     * dialog is requested.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog currentDialog;
        switch (this.option) {
            case 0: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                // These checks throw if the listener was built with a null activity or dialog,
                // before any preference is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // This file name has to match the one the
                // current_business entry is written to, or every tap falls into the
                // missing-business path.
                SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                // Throws if getSharedPreferences returned null, so nothing below runs.
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                // The string stored under current_business is turned into a BusinessInfo by
                // fromJson. A null result is treated as no business set up yet.
                BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class, preferences.getString("current_business", null));
                if (business == null) {
                    // Argument 0 is passed for the normal-business case; the default branch at the
                    // bottom passes 1 for the political one.
                    activity.showAddBusinessDialog(0);
                } else {
                    Intent intent;
                    String key;
                    // An empty favourite-frames string sends the user to pick from the frame list.
                    // A null value is not equal to the empty string, so it takes the framing path,
                    // as does any non-empty value.
                    if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        // The key differs per path but the value Business is shared. The single
                        // putExtra after the branch writes business_type=Business for the frame
                        // list or json_type=Business for the framing screen.
                        key = "business_type";
                    } else {
                        intent = new Intent(activity, CustomChooseFramePhotoActivity.class);
                        // The URLs are not checked, so null values are passed on as null extras.
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        Integer imageTypeCode = activity.imageTypeCode;
                        // image_type is put as an int, so a null imageTypeCode throws here instead
                        // of being sent.
                        Intrinsics.checkNotNull(imageTypeCode);
                        intent.putExtra("image_type", imageTypeCode.intValue());
                        // Both limits are set to 1 in every framing path of this listener.
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        String downloadType = activity.imageType;
                        androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                        String frameType = activity.postMode;
                        // A null postMode throws here, and the dialog then stays open.
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore prefStore = activity.helper;
                        Intrinsics.checkNotNull(prefStore);
                        // The category id comes from the activity's PreferenceStore, not from the
                        // session file read above. A missing key throws at the null check, and a
                        // non-numeric value makes parseInt throw NumberFormatException. Either way
                        // no screen is started and the dialog is left open.
                        String categoryId = prefStore.preferences.getString("business_category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        // isJson is put with its own type here, while options 1, 4 and the default
                        // branch put its string form. The receiving screen therefore sees a
                        // different extra type depending on the option.
                        intent.putExtra("isJson", activity.isJson);
                        intent.putExtra("user_business_type", "normal");
                        key = "json_type";
                    }
                    intent.putExtra(key, "Business");
                    activity.startActivity(intent);
                }
                // Reached after both the missing-business path and the launch paths, so the
                // chooser dialog closes either way.
                currentDialog = dialog;
                currentDialog.dismiss();
                return;
            }
            case 1: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                // Same session lookup as option 0; only the screens launched and their extras
                // differ.
                BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class, preferences.getString("current_business", null));
                if (business == null) {
                    activity.showAddBusinessDialog(0);
                } else if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                    // With no favourite frames only business_type=Business is sent. Every option
                    // does this except the default branch, which sends Photo.
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Business");
                    activity.startActivity(intent);
                } else {
                    // Option 1 opens the newer editor directly. It sends the post's contact detail
                    // and takes the category from tempIndex instead of the preference-stored
                    // category id used by option 0.
                    Intent intent = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                    intent.putExtra("photo_path", activity.contentUrl);
                    android.support.v4.media.b_2.B(activity.imageTypeCode, intent, "image_type");
                    intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                    intent.putExtra("frame_contact_detail", activity.currentPost);
                    intent.putExtra("normal_business_limit", 1);
                    intent.putExtra("political_business_limit", 1);
                    String downloadType = activity.imageType;
                    androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                    // postMode is passed without a null check here and in option 5. Options 0, 2,
                    // 3, 4 and the default branch require it to be non-null.
                    intent.putExtra("user_frame_type", activity.postMode);
                    android.support.v4.media.b_2.B(activity.tempIndex, intent, "user_download_category");
                    String photoId = activity.postId;
                    Intrinsics.checkNotNull(photoId);
                    intent.putExtra("photo_id", photoId);
                    intent.putExtra("isJson", activity.isJson.toString());
                    intent.putExtra("user_business_type", "normal");
                    // Height and width travel as text made by String.valueOf; for an imageHeight
                    // of 1080 the extra is the string 1080, not an int.
                    intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                    intent.putExtra("image_width", String.valueOf(activity.imageWidth));
                    intent.putExtra("json_type", "Custom");
                    activity.startActivity(intent);
                    // Glide's bitmap pool is emptied right after the editor is started. Only
                    // options 1 and 5 do this.
                    Glide.get(activity).getBitmapPool().clearMemory();
                }
                currentDialog = dialog;
                currentDialog.dismiss();
                return;
            }
            case 2: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class, preferences.getString("current_business", null));
                if (business == null) {
                    activity.showAddBusinessDialog(0);
                } else {
                    Intent intent;
                    String key;
                    // Both key and value vary per path. The frame-list path ends with
                    // business_type=Business, and the editor path ends with image_width. The
                    // shared putExtra after the branch completes whichever intent was built.
                    String value;
                    if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        key = "business_type";
                        value = "Business";
                    } else {
                        // Option 2 opens the same editor as option 1, but with option 0's fields
                        // and preference category id, json_type Business, and the image size
                        // extras.
                        intent = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        Integer imageTypeCode = activity.imageTypeCode;
                        Intrinsics.checkNotNull(imageTypeCode);
                        intent.putExtra("image_type", imageTypeCode.intValue());
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        String downloadType = activity.imageType;
                        androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                        String frameType = activity.postMode;
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore prefStore = activity.helper;
                        Intrinsics.checkNotNull(prefStore);
                        String categoryId = prefStore.preferences.getString("business_category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        intent.putExtra("isJson", activity.isJson);
                        intent.putExtra("user_business_type", "normal");
                        intent.putExtra("json_type", "Business");
                        intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                        // The width is deferred to the shared putExtra below. Dropping these two
                        // assignments would leave the editor intent without image_width.
                        value = String.valueOf(activity.imageWidth);
                        key = "image_width";
                    }
                    intent.putExtra(key, value);
                    activity.startActivity(intent);
                }
                currentDialog = dialog;
                currentDialog.dismiss();
                return;
            }
            case 3: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class, preferences.getString("current_business", null));
                if (business == null) {
                    activity.showAddBusinessDialog(0);
                } else if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Business");
                    activity.startActivity(intent);
                } else {
                    // Option 3 is the video path. It sends the post's currentUrl as video_path
                    // with video_type 0, and no photo, category or id extras.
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
                    Unit unit = Unit.INSTANCE;
                    // On Android a negative request code returns no result to this activity, so
                    // this acts as a plain start of the video frame screen.
                    activity.startActivityForResult(intent, -1, null);
                }
                currentDialog = dialog;
                currentDialog.dismiss();
                return;
            }
            case 4: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                // Option 4 reads the normal current_business entry and, when it is missing,
                // requests the normal add-business dialog.
                BusinessInfo currentFestivalBusiness = androidx.activity.result.d_2.fromJson(BusinessInfo.class, preferences.getString("current_business", null));
                if (currentFestivalBusiness == null) {
                    activity.showAddBusinessDialog(0);
                } else {
                    Intent intent;
                    if (Intrinsics.areEqual(currentFestivalBusiness.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        intent.putExtra("business_type", "Business");
                    } else {
                        intent = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        // imageTypeCode goes in as the boxed Integer without a null check. A null
                        // value is sent on here, where options 0 and 2 would throw.
                        intent.putExtra("image_type", activity.imageTypeCode);
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        String downloadType = activity.imageType;
                        androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                        String frameType = activity.postMode;
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore prefStore = activity.helper;
                        Intrinsics.checkNotNull(prefStore);
                        // This branch reads category_id, not the business_category_id used by
                        // options 0 and 2. The same missing-key and parse failures apply.
                        String categoryId = prefStore.preferences.getString("category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        intent.putExtra("isJson", activity.isJson.toString());
                        intent.putExtra("user_business_type", "normal");
                        intent.putExtra("json_type", "Festival");
                        intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                        intent.putExtra("image_width", String.valueOf(activity.imageWidth));
                    }
                    // One startActivity covers both paths, because each branch fully fills its own
                    // intent.
                    activity.startActivity(intent);
                }
                currentDialog = dialog;
                currentDialog.dismiss();
                return;
            }
            case 5: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                BusinessInfo currentCustomBusiness = androidx.activity.result.d_2.fromJson(BusinessInfo.class, preferences.getString("current_business", null));
                if (currentCustomBusiness == null) {
                    activity.showAddBusinessDialog(0);
                } else if (Intrinsics.areEqual(currentCustomBusiness.getFavourite_frames(), "")) {
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Business");
                    activity.startActivity(intent);
                } else {
                    // Option 5 opens the older CustomPhotoFrameEditorActivity with option 1's
                    // extras, with three differences: no image_type is sent, the thumbnail URL
                    // must be non-null, and isJson keeps its own type.
                    Intent intent = new Intent(activity, CustomPhotoFrameEditorActivity.class);
                    intent.putExtra("photo_path", activity.contentUrl);
                    String thumbnailUrl = activity.thumbnailUrl;
                    // A null thumbnail URL throws here before the editor starts, leaving the
                    // dialog open.
                    Intrinsics.checkNotNull(thumbnailUrl);
                    intent.putExtra("photo_thumbnail_path", thumbnailUrl);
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
                    intent.putExtra("isJson", activity.isJson);
                    intent.putExtra("user_business_type", "normal");
                    intent.putExtra("image_height", String.valueOf(activity.imageHeight));
                    intent.putExtra("image_width", String.valueOf(activity.imageWidth));
                    intent.putExtra("json_type", "Custom");
                    activity.startActivity(intent);
                    Glide.get(activity).getBitmapPool().clearMemory();
                }
                currentDialog = dialog;
                currentDialog.dismiss();
                return;
            }
            default: {
                HomeTrandingsActivityType activity = this.activity;
                Dialog dialog = this.dialog;
                int defaultIndex = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences preferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                // The default branch works on the political business stored under
                // current_political_business. With none saved, it passes 1 to
                // showAddBusinessDialog.
                PoliticalBusinessItem currentPoliticalBusiness = (PoliticalBusinessItem) androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class, preferences.getString("current_political_business", null));
                if (currentPoliticalBusiness == null) {
                    activity.showAddBusinessDialog(1);
                } else {
                    Intent intent;
                    String value;
                    String key;
                    if (Intrinsics.areEqual(currentPoliticalBusiness.getFavourite_frames(), "")) {
                        intent = new Intent(activity, ChooseFrameListActivity.class);
                        // Unlike every other branch, the frame list is told business_type=Photo
                        // here.
                        value = "Photo";
                        key = "business_type";
                    } else {
                        // Opens the same framing screen as option 0, but marks the user as
                        // political, sends json_type Festival, and uses the category_id
                        // preference.
                        intent = new Intent(activity, CustomChooseFramePhotoActivity.class);
                        intent.putExtra("photo_path", activity.contentUrl);
                        intent.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        intent.putExtra("image_type", activity.imageTypeCode);
                        intent.putExtra("normal_business_limit", 1);
                        intent.putExtra("political_business_limit", 1);
                        String downloadType = activity.imageType;
                        androidx.activity.result.d_2.u(downloadType, downloadType, intent, "user_download_type");
                        String frameType = activity.postMode;
                        Intrinsics.checkNotNull(frameType);
                        intent.putExtra("user_frame_type", frameType);
                        PreferenceStore prefStore = activity.helper;
                        Intrinsics.checkNotNull(prefStore);
                        String categoryId = prefStore.preferences.getString("category_id", null);
                        Intrinsics.checkNotNull(categoryId);
                        intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                        String photoId = activity.postId;
                        Intrinsics.checkNotNull(photoId);
                        intent.putExtra("photo_id", photoId);
                        intent.putExtra("isJson", activity.isJson.toString());
                        intent.putExtra("user_business_type", "political");
                        value = "Festival";
                        key = "json_type";
                    }
                    intent.putExtra(key, value);
                    activity.startActivity(intent);
                }
                currentDialog = dialog;
                // As in the other branches, the dialog closes whether the add-business dialog or a
                // new screen was requested.
                currentDialog.dismiss();
                return;
            }
        }

    }

    public FrameChooserClickListener2(HomeTrandingsActivityType activity, Dialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }
}
