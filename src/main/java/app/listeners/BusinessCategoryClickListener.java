/*
 * Handles a click in the business category screen's dialog: it reads the current political
 * business saved in the session preferences, opens the next screen for it and then closes the
 * dialog. The type given to the constructor picks the branch in onClick. Each branch repeats the
 * same lookup. When no business is saved, the user is sent to add one. When the business's
 * favourite frames is an empty string, the user goes to the frame list. Otherwise the branches
 * differ only in the target screen and the extras. Most extras are copied from static fields of
 * BusinessCategoryViewAllActivity, and several are null-checked, so they must be set before the
 * click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.d_2;
import android.support.v4.media.b_2;
import app.model.LanguagesItem;
import app.model.PoliticalBusinessItem;
import app.prefs.PreferenceStore;
import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.PoliticalBusinessIntentBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BusinessCategoryClickListener implements View.OnClickListener {
    /**
     * Screen that supplies the preferences and the add-business prompt and starts the next screen;
     * each branch checks that it is non-null before use.
     */
    public final BusinessCategoryViewAllActivity activity;
    /**
     * Closed at the end of every branch, including the one where no business is saved, as long as
     * nothing before it throws.
     */
    public final Dialog dialog;
    // 0: choose photo frame, 1: photo frame editor, other: choose video frame
    public final int type;

    public BusinessCategoryClickListener(BusinessCategoryViewAllActivity businessCategoryViewAllActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = businessCategoryViewAllActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case is self-contained and returns. An exception from parseInt or a null check
        // skips the final dismiss(), so the dialog stays open.
        switch (this.type) {
            case 0:
                {
                    BusinessCategoryViewAllActivity activity = this.activity;
                    Dialog dialog = this.dialog;
                    ArrayList<LanguagesItem> list = BusinessCategoryViewAllActivity.languageItems;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // The business is read from this named preferences file, while the photo
                    // branches take the category id from activity.prefs instead.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // When the key is missing, null is passed to d_2.fromJson; a null result is
                    // treated as no business saved.
                    PoliticalBusinessItem business = d_2.fromJson(PoliticalBusinessItem.class,
                            sharedPreferences.getString("current_political_business", null));
                    if (business == null) {
                        // Shows the add-business prompt instead of any screen; all three branches
                        // pass the same argument 1 here.
                        activity.showAddBusinessDialog(1);
                    } else {
                        Intent intent;
                        String value;
                        String key;
                        // Only an exact empty string counts as no favourite frames. areEqual(null,
                        // "") is false, so a null value takes the editor path.
                        if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                            // Without favourite frames the user picks frames first; key and value
                            // are set here and written once, after both paths.
                            intent = new Intent(activity, ChooseFrameListActivity.class);
                            value = "Photo";
                            key = "business_type";
                        } else {
                            intent = new Intent(activity, CustomChooseFramePhotoActivity.class);
                            intent.putExtra("photo_path", BusinessCategoryViewAllActivity.imageUrl);
                            intent.putExtra("photo_thumbnail_path", BusinessCategoryViewAllActivity.imageThumbnailUrl);
                            // postType must be a decimal integer string such as "2"; anything else
                            // makes parseInt throw NumberFormatException.
                            intent.putExtra("image_type", Integer.parseInt(BusinessCategoryViewAllActivity.postType));
                            b_2.B(BusinessCategoryViewAllActivity.normalBusinessLimit, intent, "normal_business_limit");
                            b_2.B(BusinessCategoryViewAllActivity.politicalBusinessLimit, intent, "political_business_limit");
                            b_2.B(BusinessCategoryViewAllActivity.userDownloadType, intent, "user_download_type");
                            String userFrameType = BusinessCategoryViewAllActivity.postMode;
                            Intrinsics.checkNotNull(userFrameType);
                            intent.putExtra("user_frame_type", userFrameType);
                            PreferenceStore preferenceStore = activity.prefs;
                            Intrinsics.checkNotNull(preferenceStore);
                            // A missing category id fails the null check below, and a non-numeric
                            // one such as "abc" fails parseInt.
                            String categoryId = preferenceStore.preferences.getString("business_category_id", null);
                            Intrinsics.checkNotNull(categoryId);
                            intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                            String photoId = BusinessCategoryViewAllActivity.imageId;
                            Intrinsics.checkNotNull(photoId);
                            intent.putExtra("photo_id", photoId);
                            intent.putExtra("isJson", BusinessCategoryViewAllActivity.postJsonType);
                            intent.putExtra("user_business_type", "political");
                            value = "Business";
                            key = "json_type";
                        }
                        // Both paths end here: the frame list gets business_type=Photo, and the
                        // photo chooser gets json_type=Business.
                        intent.putExtra(key, value);
                        activity.startActivity(intent);
                    }
                    // Runs after the add-business prompt as well as after a screen is started.
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    BusinessCategoryViewAllActivity activity = this.activity;
                    Dialog dialog = this.dialog;
                    ArrayList<LanguagesItem> list = BusinessCategoryViewAllActivity.languageItems;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    PoliticalBusinessItem business = d_2.fromJson(PoliticalBusinessItem.class,
                            sharedPreferences.getString("current_political_business", null));
                    if (business == null) {
                        activity.showAddBusinessDialog(1);
                    } else {
                        Intent intent;
                        // Same test as case 0; only the editor target and the two size extras
                        // differ.
                        if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                            intent = new Intent(activity, ChooseFrameListActivity.class);
                            intent.putExtra("business_type", "Photo");
                        } else {
                            intent = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                            intent.putExtra("photo_path", BusinessCategoryViewAllActivity.imageUrl);
                            intent.putExtra("photo_thumbnail_path", BusinessCategoryViewAllActivity.imageThumbnailUrl);
                            intent.putExtra("image_type", Integer.parseInt(BusinessCategoryViewAllActivity.postType));
                            b_2.B(BusinessCategoryViewAllActivity.normalBusinessLimit, intent, "normal_business_limit");
                            b_2.B(BusinessCategoryViewAllActivity.politicalBusinessLimit, intent, "political_business_limit");
                            b_2.B(BusinessCategoryViewAllActivity.userDownloadType, intent, "user_download_type");
                            String userFrameType = BusinessCategoryViewAllActivity.postMode;
                            Intrinsics.checkNotNull(userFrameType);
                            intent.putExtra("user_frame_type", userFrameType);
                            PreferenceStore preferenceStore = activity.prefs;
                            Intrinsics.checkNotNull(preferenceStore);
                            String categoryId = preferenceStore.preferences.getString("business_category_id", null);
                            Intrinsics.checkNotNull(categoryId);
                            intent.putExtra("user_download_category", Integer.parseInt(categoryId));
                            String photoId = BusinessCategoryViewAllActivity.imageId;
                            Intrinsics.checkNotNull(photoId);
                            intent.putExtra("photo_id", photoId);
                            intent.putExtra("isJson", BusinessCategoryViewAllActivity.postJsonType);
                            intent.putExtra("user_business_type", "political");
                            intent.putExtra("json_type", "Business");
                            // Height and width are sent as strings, so 1080 arrives as "1080",
                            // unlike image_type, which is sent as an int.
                            intent.putExtra("image_height", String.valueOf(BusinessCategoryViewAllActivity.imageHeight));
                            intent.putExtra("image_width", String.valueOf(BusinessCategoryViewAllActivity.imageWidth));
                        }
                        activity.startActivity(intent);
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    BusinessCategoryViewAllActivity activity = this.activity;
                    Dialog dialog = this.dialog;
                    ArrayList<LanguagesItem> list = BusinessCategoryViewAllActivity.languageItems;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    PoliticalBusinessItem business = d_2.fromJson(PoliticalBusinessItem.class,
                            sharedPreferences.getString("current_political_business", null));
                    if (business == null) {
                        activity.showAddBusinessDialog(1);
                    } else if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
                        // This branch starts the frame list directly rather than after a shared
                        // if.
                        Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                        intent.putExtra("business_type", "Photo");
                        activity.startActivity(intent);
                    } else {
                        // The builder fills the extras for the video frame screen in place of the
                        // inline puts used by the other branches.
                        PoliticalBusinessIntentBuilder builder = new PoliticalBusinessIntentBuilder(activity);
                        Intent intent = new Intent(activity, CustomChooseVideoFrameActivity.class);
                        builder.invoke(intent);
                        // A negative request code means Android delivers no result, so this acts
                        // like startActivity; null passes no launch options.
                        activity.startActivityForResult(intent, -1, null);
                    }
                    dialog.dismiss();
                    return;
                }
        }
    }
}
