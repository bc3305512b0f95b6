/*
 * Handles a tap on one of the options in the post-type dialog of the photo chooser. The option
 * index picks a branch. Each branch reads the stored business as JSON from the session
 * preferences. If there is no stored business, it shows the making-post dialog. If the business
 * has no favourite frames, it sends the user to the frame list. Otherwise it goes on to the
 * editor, or for option 0 to the video tab. Most of the data for the next screen comes from static
 * fields on ChoosePhotoActivity, so those must be filled before the dialog is shown. Every branch
 * dismisses the dialog last.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.d_2;
import androidx.recyclerview.widget.RecyclerView;

import app.business.SelectVideoFragment;
import app.model.BusinessInfo;
import app.model.LanguagesItem;
import app.model.PoliticalBusinessItem;
import app.prefs.PreferenceStore;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.ChoosePhotoIntentInitializer;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import android.support.v4.media.b_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChoosePhotoDialogListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 uses the normal business, 1 opens the photo-frame chooser, 2
     * opens the video-frame chooser, and any other value opens the photo-frame editor.
     */
    public final int optionIndex;
    public final ChoosePhotoActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int optionIndex = this.optionIndex;
        String key = "business_type";
        // The key "business_type" is shared by the frame-list intents in options 1, 2 and the
        // default branch. Option 0 writes the same literal inline.
        switch (optionIndex) {
            case 0:
                ChoosePhotoActivity activity = this.activity;
                Dialog dialog = this.dialog;
                ArrayList<LanguagesItem> list = ChoosePhotoActivity.languagesList;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Every branch reads this same session file, so renaming
                // the file or its keys loses the stored business for all options.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // A missing key makes the stored string null. Option 0 treats a null result as "no
                // business yet", so that is the path it takes.
                BusinessInfo businessInfo = d_2.fromJson(BusinessInfo.class, sharedPreferences.getString("current_business", null));
                if (businessInfo == null) {
                    // Passes 0, the normal-business kind. The political-business branches below
                    // pass 1.
                    activity.showMakingPostDialog(0);
                } else if (Intrinsics.areEqual(businessInfo.getFavourite_frames(), "")) {
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    // The value "Business" marks a normal-business flow for the frame list. The
                    // political branches send "Photo".
                    intent.putExtra("business_type", "Business");
                    activity.startActivity(intent);
                } else {
                    // Switches the shared state to normal business and reloads the video list
                    // before the tab is shown, so the list it shows matches this business type.
                    ChoosePhotoActivity.businessType = "normal";
                    RecyclerView recyclerView = SelectVideoFragment.recyclerView;
                    SelectVideoFragment.VideoLoader.reload(activity);
                    PreferenceStore preferences = activity.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // The sub-category and language filters are reset to "0". The reload and later
                    // queries then start from those preference values instead of an earlier
                    // selection.
                    preferences.putString("sub_category_id", "0");
                    Intrinsics.checkNotNull(activity.preferences);
                    activity.preferences.putString("languages_id", "0");
                    View personalizedVideoTabLayout = ChoosePhotoActivity.personalizedVideoTabLayout;
                    Intrinsics.checkNotNull(personalizedVideoTabLayout);
                    // Marks the personalized-video tab as selected by giving only it the line
                    // background. Resource 0 clears the background on the other two tabs.
                    personalizedVideoTabLayout.setBackgroundResource(R.drawable.bg_line);
                    Intrinsics.checkNotNull(ChoosePhotoActivity.imageTabLayout);
                    ChoosePhotoActivity.imageTabLayout.setBackgroundResource(0);
                    Intrinsics.checkNotNull(ChoosePhotoActivity.videoTabLayout);
                    ChoosePhotoActivity.videoTabLayout.setBackgroundResource(0);
                    FrameLayout mainFrame = ChoosePhotoActivity.mainFrame;
                    Intrinsics.checkNotNull(mainFrame);
                    // The main frame that holds the video content is shown and the root layout is
                    // hidden, so the two swap places.
                    ViewExtensionsKt.show(mainFrame);
                    LinearLayout rootLayout = ChoosePhotoActivity.rootLayout;
                    Intrinsics.checkNotNull(rootLayout);
                    ViewExtensionsKt.hide(rootLayout);
                    // Tab index 2 is stored as the selected tab to match the background just
                    // applied.
                    ChoosePhotoActivity.selectedTab = 2;
                    Intrinsics.checkNotNull(ChoosePhotoActivity.videoPlayer);
                    // Playback starts as soon as the player is ready, because the video tab is now
                    // visible.
                    ChoosePhotoActivity.videoPlayer.setPlayWhenReady(true);
                }
                // Runs after any activity launch, so the dialog closes in all three outcomes.
                dialog.dismiss();
                return;
            case 1:
                ChoosePhotoActivity activity2 = this.activity;
                Dialog dialog2 = this.dialog;
                ArrayList<LanguagesItem> list2 = ChoosePhotoActivity.languagesList;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                SharedPreferences sharedPreferences2 = activity2.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                // Options 1, 2 and the default all read the political business stored under a
                // separate key from the normal one.
                PoliticalBusinessItem politicalBusiness = d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences2.getString("current_political_business", null));
                if (politicalBusiness == null) {
                    activity2.showMakingPostDialog(1);
                } else {
                    if (Intrinsics.areEqual(politicalBusiness.getFavourite_frames(), "")) {
                        Intent intent2 = new Intent(activity2, ChooseFrameListActivity.class);
                        intent2.putExtra(key, "Photo");
                        activity2.startActivity(intent2);
                    } else {
                        // Logs the current image size id before the editor launch.
                        Log.d("image_size_id2:", b_2.stringBuilderOf("").append(ChoosePhotoActivity.imageSizeId).toString());
                        // The intent carries everything about the chosen post. The extra keys do
                        // not match the field names: normal_business_limit gets subCategoryIndex,
                        // political_business_limit gets languageIndex and user_download_type gets
                        // sizeIndex. The receiving activity reads by these keys, so keep them
                        // paired as they are.
                        Intent intent3 = new Intent(activity2, CustomChooseFramePhotoActivity.class);
                        intent3.putExtra("photo_path", ChoosePhotoActivity.postContent);
                        intent3.putExtra("photo_thumbnail_path", ChoosePhotoActivity.thumbnailUrl);
                        intent3.putExtra("image_type", ChoosePhotoActivity.imageType);
                        intent3.putExtra("normal_business_limit", ChoosePhotoActivity.subCategoryIndex);
                        intent3.putExtra("political_business_limit", ChoosePhotoActivity.languageIndex);
                        intent3.putExtra("user_download_type", ChoosePhotoActivity.sizeIndex);
                        String str = ChoosePhotoActivity.postMode;
                        // postMode and postId are required. A null value throws a
                        // NullPointerException before the activity starts.
                        Intrinsics.checkNotNull(str);
                        intent3.putExtra("user_frame_type", str);
                        PreferenceStore preferenceStore = activity2.preferences;
                        Intrinsics.checkNotNull(preferenceStore);
                        // category_id is stored as a string and sent as an int. A missing value
                        // throws a NullPointerException. A non-numeric value such as "abc" throws
                        // a NumberFormatException from parseInt, so nothing is launched and the
                        // dialog stays open.
                        String string = preferenceStore.sharedPreferences.getString("category_id", null);
                        Intrinsics.checkNotNull(string);
                        int parseInt = Integer.parseInt(string);
                        intent3.putExtra("user_download_category", parseInt);
                        String str2 = ChoosePhotoActivity.postId;
                        Intrinsics.checkNotNull(str2);
                        intent3.putExtra("photo_id", str2);
                        // image_size_id is sent as a string even though the field is numeric, so
                        // the receiver must read it with getStringExtra.
                        intent3.putExtra("image_size_id", String.valueOf(ChoosePhotoActivity.imageSizeId));
                        // isJson is converted with toString, so it must be non-null here.
                        intent3.putExtra("isJson", ChoosePhotoActivity.isJson.toString());
                        intent3.putExtra("user_business_type", "political");
                        // The business type is always "political" and the JSON type is always
                        // "Festival" for this launch, whatever the post actually is.
                        intent3.putExtra("json_type", "Festival");
                        activity2.startActivity(intent3);
                    }
                }
                dialog2.dismiss();
                return;
            case 2:
                ChoosePhotoActivity activity3 = this.activity;
                Dialog dialog3 = this.dialog;
                ArrayList<LanguagesItem> list3 = ChoosePhotoActivity.languagesList;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                SharedPreferences sharedPreferences3 = activity3.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                PoliticalBusinessItem politicalBusiness2 = d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences3.getString("current_political_business", null));
                if (politicalBusiness2 == null) {
                    activity3.showMakingPostDialog(1);
                } else if (Intrinsics.areEqual(politicalBusiness2.getFavourite_frames(), "")) {
                    Intent intent4 = new Intent(activity3, ChooseFrameListActivity.class);
                    intent4.putExtra(key, "Photo");
                    activity3.startActivity(intent4);
                } else {
                    // The initializer fills the video-frame intent from the activity's state, in
                    // place of the field-by-field extras used by the photo branches.
                    ChoosePhotoIntentInitializer choosePhotoIntentInitializer = new ChoosePhotoIntentInitializer(activity3);
                    Intent intent5 = new Intent(activity3, CustomChooseVideoFrameActivity.class);
                    choosePhotoIntentInitializer.invoke(intent5);
                    // A negative request code means onActivityResult is not called for this
                    // launch. With null options it behaves like a plain startActivity.
                    activity3.startActivityForResult(intent5, -1, null);
                }
                dialog3.dismiss();
                return;
            // Reached for any optionIndex other than 0, 1 or 2, for example 3 or -1.
            default:
                ChoosePhotoActivity activity4 = this.activity;
                Dialog dialog4 = this.dialog;
                ArrayList<LanguagesItem> list4 = ChoosePhotoActivity.languagesList;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                SharedPreferences sharedPreferences4 = activity4.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "getSharedPreferences(...)");
                PoliticalBusinessItem politicalBusiness3 = d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences4.getString("current_political_business", null));
                if (politicalBusiness3 == null) {
                    activity4.showMakingPostDialog(1);
                } else {
                    // The target is chosen first and the intent is started once below. Both the
                    // frame-list path and the editor path share that single launch.
                    Intent intent6;
                    if (Intrinsics.areEqual(politicalBusiness3.getFavourite_frames(), "")) {
                        intent6 = new Intent(activity4, ChooseFrameListActivity.class);
                        intent6.putExtra(key, "Photo");
                    } else {
                        Log.d("image_size_id", b_2.stringBuilderOf("").append(ChoosePhotoActivity.imageSizeId).toString());
                        // Sends the same extras as option 1 but targets the newer photo-frame
                        // editor.
                        intent6 = new Intent(activity4, CustomPhotoFrameEditorActivityNew.class);
                        intent6.putExtra("photo_path", ChoosePhotoActivity.postContent);
                        intent6.putExtra("photo_thumbnail_path", ChoosePhotoActivity.thumbnailUrl);
                        intent6.putExtra("image_type", ChoosePhotoActivity.imageType);
                        intent6.putExtra("normal_business_limit", ChoosePhotoActivity.subCategoryIndex);
                        intent6.putExtra("political_business_limit", ChoosePhotoActivity.languageIndex);
                        intent6.putExtra("user_download_type", ChoosePhotoActivity.sizeIndex);
                        String str3 = ChoosePhotoActivity.postMode;
                        Intrinsics.checkNotNull(str3);
                        intent6.putExtra("user_frame_type", str3);
                        PreferenceStore preferenceStore2 = activity4.preferences;
                        Intrinsics.checkNotNull(preferenceStore2);
                        String string2 = preferenceStore2.sharedPreferences.getString("category_id", null);
                        Intrinsics.checkNotNull(string2);
                        int parseInt2 = Integer.parseInt(string2);
                        intent6.putExtra("user_download_category", parseInt2);
                        String str4 = ChoosePhotoActivity.postId;
                        Intrinsics.checkNotNull(str4);
                        intent6.putExtra("photo_id", str4);
                        intent6.putExtra("image_size_id", String.valueOf(ChoosePhotoActivity.imageSizeId));
                        intent6.putExtra("isJson", ChoosePhotoActivity.isJson.toString());
                        intent6.putExtra("user_business_type", "political");
                        intent6.putExtra("json_type", "Festival");
                        // Only this branch adds the image dimensions, as strings. The editor
                        // opened here can size its canvas from them.
                        intent6.putExtra("image_height", String.valueOf(ChoosePhotoActivity.imageHeight));
                        intent6.putExtra("image_width", String.valueOf(ChoosePhotoActivity.imageWidth));
                    }
                    activity4.startActivity(intent6);
                }
                dialog4.dismiss();
                return;
        }
    }

    /**
     * The constructor takes the index last, while the field holding it is declared first.
     */
    public ChoosePhotoDialogListener(ChoosePhotoActivity activity, Dialog dialog, int optionIndex) {
        this.optionIndex = optionIndex;
        this.activity = activity;
        this.dialog = dialog;
    }
}
