/*
 * Handles a click on one option of a dialog shown over BusinessCategoryViewAllActivity, and the
 * action code given at construction picks the branch. Each branch reads the stored current
 * business from the activity's session preferences. Without one, it asks the activity for its
 * add-business dialog. With a non-empty favourite frame value it opens a frame screen, and
 * otherwise it opens the frame list. The post details passed to the frame screens come from static
 * fields of BusinessCategoryViewAllActivity, so those must be filled before a click arrives. Every
 * branch dismisses the dialog at the end.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.NormalBusinessIntentBuilder;
import app.model.BusinessInfo;
import app.model.LanguagesItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.PreferenceStore;

/**
 * Opens the frame screen chosen in the dialog for the current business,
 * or asks to add a business when none is stored.
 */
public final class BusinessDialogClickListener implements View.OnClickListener {
    /**
     * Selects the target screen: 0 opens CustomChooseFramePhotoActivity, 1 opens
     * CustomPhotoFrameEditorActivityNew, and any other value opens CustomChooseVideoFrameActivity.
     */
    public final int action;
    public final BusinessCategoryViewAllActivity activity;
    public final Dialog dialog;

    /**
     * The activity supplies the preferences and the add-business dialog. The given dialog is
     * closed after whichever branch runs.
     */
    public BusinessDialogClickListener(BusinessCategoryViewAllActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The three branches run the same lookup and differ only in the screen launched and its
        // extras. A change to the lookup or to the fallback has to be made in each branch.
        switch (this.action) {
            case 0:
                BusinessCategoryViewAllActivity activity = this.activity;
                Dialog dialog = this.dialog;
                ArrayList<LanguagesItem> list = BusinessCategoryViewAllActivity.languageItems;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The current business is read from the private session preferences under
                // current_business. When the key is absent, getString returns null and that null
                // is passed on as is.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                BusinessInfo businessInfo = androidx.activity.result.d_2.fromJson(BusinessInfo.class, sharedPreferences.getString("current_business", null));
                Intent intent;
                // With no stored business nothing is launched and the add-business dialog is
                // requested instead, yet the option dialog is still dismissed below.
                if (businessInfo == null) {
                    activity.showAddBusinessDialog(0);
                } else if (!Intrinsics.areEqual(businessInfo.getFavourite_frames(), "")) {
                    // areEqual matches only an exactly empty favourite_frames, so a null value
                    // lands here as well as any non-empty text, and both open the photo frame
                    // chooser.
                    intent = new Intent(activity, CustomChooseFramePhotoActivity.class);
                    intent.putExtra("photo_path", BusinessCategoryViewAllActivity.imageUrl);
                    intent.putExtra("photo_thumbnail_path", BusinessCategoryViewAllActivity.imageThumbnailUrl);
                    // postType must hold decimal digits. A value such as "2" gives image_type 2,
                    // while null or non-numeric text throws NumberFormatException before any
                    // screen opens.
                    intent.putExtra("image_type", Integer.parseInt(BusinessCategoryViewAllActivity.postType));
                    android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.normalBusinessLimit, intent, "normal_business_limit");
                    android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.politicalBusinessLimit, intent, "political_business_limit");
                    android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.userDownloadType, intent, "user_download_type");
                    String str = BusinessCategoryViewAllActivity.postMode;
                    // postMode and imageId are required here: the checks throw a
                    // NullPointerException when either static field is null.
                    Intrinsics.checkNotNull(str);
                    intent.putExtra("user_frame_type", str);
                    PreferenceStore preferenceStore = activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore);
                    // The business category id comes from the activity's own PreferenceStore, not
                    // from the session preferences above, and must be stored as a number; "12" is
                    // sent as the int 12.
                    String string = preferenceStore.preferences.getString("business_category_id", null);
                    Intrinsics.checkNotNull(string);
                    intent.putExtra("user_download_category", Integer.parseInt(string));
                    String str2 = BusinessCategoryViewAllActivity.imageId;
                    Intrinsics.checkNotNull(str2);
                    intent.putExtra("photo_id", str2);
                    intent.putExtra("isJson", BusinessCategoryViewAllActivity.postJsonType);
                    intent.putExtra("user_business_type", "normal");
                    intent.putExtra("json_type", "Business");
                    activity.startActivity(intent);
                } else {
                    // An exactly empty favourite_frames sends the user to the frame list with
                    // business_type set to Business and no post extras.
                    intent = new Intent(activity, ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Business");
                    activity.startActivity(intent);
                }
                // Dismissing after startActivity closes the option dialog whichever branch ran,
                // the add-business case included.
                dialog.dismiss();
                return;
            case 1:
                BusinessCategoryViewAllActivity activity2 = this.activity;
                Dialog dialog2 = this.dialog;
                ArrayList<LanguagesItem> list2 = BusinessCategoryViewAllActivity.languageItems;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                SharedPreferences sharedPreferences2 = activity2.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                BusinessInfo businessInfo2 = androidx.activity.result.d_2.fromJson(BusinessInfo.class, sharedPreferences2.getString("current_business", null));
                Intent intent2;
                if (businessInfo2 == null) {
                    activity2.showAddBusinessDialog(0);
                } else if (!Intrinsics.areEqual(businessInfo2.getFavourite_frames(), "")) {
                    // The photo editor receives the same extras as the chooser in action 0, plus
                    // the image size.
                    intent2 = new Intent(activity2, CustomPhotoFrameEditorActivityNew.class);
                    intent2.putExtra("photo_path", BusinessCategoryViewAllActivity.imageUrl);
                    intent2.putExtra("photo_thumbnail_path", BusinessCategoryViewAllActivity.imageThumbnailUrl);
                    intent2.putExtra("image_type", Integer.parseInt(BusinessCategoryViewAllActivity.postType));
                    android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.normalBusinessLimit, intent2, "normal_business_limit");
                    android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.politicalBusinessLimit, intent2, "political_business_limit");
                    android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.userDownloadType, intent2, "user_download_type");
                    String str3 = BusinessCategoryViewAllActivity.postMode;
                    Intrinsics.checkNotNull(str3);
                    intent2.putExtra("user_frame_type", str3);
                    PreferenceStore preferenceStore2 = activity2.prefs;
                    Intrinsics.checkNotNull(preferenceStore2);
                    String string2 = preferenceStore2.preferences.getString("business_category_id", null);
                    Intrinsics.checkNotNull(string2);
                    intent2.putExtra("user_download_category", Integer.parseInt(string2));
                    String str4 = BusinessCategoryViewAllActivity.imageId;
                    Intrinsics.checkNotNull(str4);
                    intent2.putExtra("photo_id", str4);
                    intent2.putExtra("isJson", BusinessCategoryViewAllActivity.postJsonType);
                    intent2.putExtra("user_business_type", "normal");
                    intent2.putExtra("json_type", "Business");
                    // Height and width are sent as strings built with String.valueOf, so the
                    // receiver must read them as strings; a height of 1080 arrives as "1080".
                    intent2.putExtra("image_height", String.valueOf(BusinessCategoryViewAllActivity.imageHeight));
                    intent2.putExtra("image_width", String.valueOf(BusinessCategoryViewAllActivity.imageWidth));
                    activity2.startActivity(intent2);
                } else {
                    intent2 = new Intent(activity2, ChooseFrameListActivity.class);
                    intent2.putExtra("business_type", "Business");
                    activity2.startActivity(intent2);
                }
                dialog2.dismiss();
                return;
            default:
                BusinessCategoryViewAllActivity activity3 = this.activity;
                Dialog dialog3 = this.dialog;
                ArrayList<LanguagesItem> list3 = BusinessCategoryViewAllActivity.languageItems;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                SharedPreferences sharedPreferences3 = activity3.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                BusinessInfo businessInfo3 = androidx.activity.result.d_2.fromJson(BusinessInfo.class, sharedPreferences3.getString("current_business", null));
                if (businessInfo3 == null) {
                    activity3.showAddBusinessDialog(0);
                } else if (!Intrinsics.areEqual(businessInfo3.getFavourite_frames(), "")) {
                    // No extras are set here for the video frame screen. Instead, the intent is
                    // passed to invoke on a NormalBusinessIntentBuilder built on the activity,
                    // before launch.
                    NormalBusinessIntentBuilder intentBuilder = new NormalBusinessIntentBuilder(activity3);
                    Intent intent3 = new Intent(activity3, CustomChooseVideoFrameActivity.class);
                    intentBuilder.invoke(intent3);
                    // A negative request code tells Android not to deliver a result, so
                    // onActivityResult is not called for this launch even though
                    // startActivityForResult is used.
                    activity3.startActivityForResult(intent3, -1, null);
                } else {
                    Intent intent4 = new Intent(activity3, ChooseFrameListActivity.class);
                    intent4.putExtra("business_type", "Business");
                    activity3.startActivity(intent4);
                }
                dialog3.dismiss();
                return;
        }
    }
}
