/*
 * Handles a tap on one option of a dialog owned by ChoosePhotoActivity, with mode picking the
 * option. Each branch reads a saved business record from the com.obbelio.app.session preferences
 * and passes it to d_2.fromJson. A null result opens showMakingPostDialog, and a favourite_frames
 * value equal to the empty string opens ChooseFrameListActivity. Otherwise the user goes on to an
 * editor screen or, in mode 0, to the personalized video tab. Mode 0 reads the political record
 * and the other modes the regular business one; each branch dismisses the dialog last, after any
 * launch.
 */
package app.listeners;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.business.SelectVideoFragment;
import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;
import app.prefs.PreferenceStore;
import app.session.helpers.ViewExtensionsKt;
import androidx.activity.result.d_2;
import android.support.v4.media.b_2;
import kotlin.jvm.internal.Intrinsics;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.NormalIntentBuilder;
import com.potyvideo.library.AndExoPlayerView;

/**
 * Click listener for dialog option selections
 */
public final class PhotoChooserClickListener implements View.OnClickListener {

    /**
     * Screen whose fields supply every intent extra and whose views mode 0 rearranges.
     */
    public final ChoosePhotoActivity activity;
    /**
     * Dialog holding the options; dismissed at the end of each branch.
     */
    public final Dialog dialog;
    /**
     * 0 political, 1 business photo split by imageSizeId, 2 business video, any other value
     * business photo sized by the activity's own dimensions.
     */
    public final int mode;


    public PhotoChooserClickListener(ChoosePhotoActivity activity, Dialog dialog,
                                     int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Kotlin-style checks on activity and dialog open every branch and throw if either
                // is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The preferences file is opened directly by name; mode 0 looks up
                // current_political_business.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                PoliticalBusinessItem getData = (PoliticalBusinessItem) d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences.getString("current_political_business", null));
                // showMakingPostDialog receives 1 here and 0 in the business branches.
                if (getData == null) {
                    activity.showMakingPostDialog(1);
                } else if (Intrinsics.areEqual(getData.getFavourite_frames(), "")) {
                    Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                    // business_type is Photo here but Business in the other modes.
                    intent.putExtra("business_type", "Photo");
                    activity.startActivity(intent);
                } else {
                    activity.businessType = "political";
                    SelectVideoFragment.VideoLoader.reload(activity);
                    Intrinsics.checkNotNull(activity.preferences);
                    activity.preferences.putString("sub_category_id", "0");
                    Intrinsics.checkNotNull(activity.preferences);
                    activity.preferences.putString("languages_id", "0");
                    View view = activity.personalizedVideoTabLayout;
                    Intrinsics.checkNotNull(view);
                    // Only the personalized video tab keeps the line background;
                    // setBackgroundResource(0) clears it from the image and video tabs.
                    view.setBackgroundResource(R.drawable.bg_line);
                    Intrinsics.checkNotNull(activity.imageTabLayout);
                    activity.imageTabLayout.setBackgroundResource(0);
                    Intrinsics.checkNotNull(activity.videoTabLayout);
                    activity.videoTabLayout.setBackgroundResource(0);
                    FrameLayout frameLayout = activity.mainFrame;
                    Intrinsics.checkNotNull(frameLayout);
                    // Showing mainFrame and hiding rootLayout swaps the visible content area, and
                    // selectedTab 2 records the personalized video tab as current.
                    ViewExtensionsKt.show(frameLayout);
                    LinearLayout linearLayout = activity.rootLayout;
                    Intrinsics.checkNotNull(linearLayout);
                    ViewExtensionsKt.hide(linearLayout);
                    activity.selectedTab = 2;
                    Intrinsics.checkNotNull(activity.videoPlayer);
                    // Playback begins once the player is ready, without further input.
                    activity.videoPlayer.setPlayWhenReady(true);
                }
                // Dismissed after either the launch or the tab switch, whichever outcome mode 0
                // took.
                dialog.dismiss();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences sharedPreferences2 = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                // The business modes read current_business instead of current_political_business.
                BusinessInfo getData2 = d_2.fromJson(BusinessInfo.class, sharedPreferences2.getString("current_business", null));
                if (getData2 == null) {
                    activity.showMakingPostDialog(0);
                } else {
                    Intent intent2;
                    if (Intrinsics.areEqual(getData2.getFavourite_frames(), "")) {
                        intent2 = new Intent(activity, ChooseFrameListActivity.class);
                        intent2.putExtra("business_type", "Business");
                    } else {
                        Log.d("image_size_id3:", b_2.stringBuilderOf("").append(activity.imageSizeId).toString());
                        // imageSizeId 1 opens CustomChooseFramePhotoActivity with no explicit
                        // size; any other value opens CustomPhotoFrameEditorActivityNew with a
                        // fixed 1475 by 983 size.
                        if (activity.imageSizeId == 1) {
                            intent2 = new Intent(activity, CustomChooseFramePhotoActivity.class);
                            intent2.putExtra("photo_path", activity.postContent);
                            intent2.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                            intent2.putExtra("image_type", activity.imageType);
                            intent2.putExtra("normal_business_limit", activity.subCategoryIndex);
                            intent2.putExtra("political_business_limit", activity.languageIndex);
                            intent2.putExtra("user_download_type", activity.sizeIndex);
                            Intrinsics.checkNotNull(activity.postMode);
                            intent2.putExtra("user_frame_type", activity.postMode);
                            Intrinsics.checkNotNull(activity.preferences);
                            // category_id must exist and be numeric: a missing value throws at
                            // checkNotNull and a value such as "12a" throws NumberFormatException,
                            // before any activity starts or the dialog closes.
                            String string = activity.preferences.sharedPreferences.getString("category_id", null);
                            Intrinsics.checkNotNull(string);
                            intent2.putExtra("user_download_category", Integer.parseInt(string));
                            Intrinsics.checkNotNull(activity.postId);
                            intent2.putExtra("photo_id", activity.postId);
                            // image_size_id and isJson travel as strings; isJson.toString() throws
                            // if isJson is null.
                            intent2.putExtra("image_size_id", String.valueOf(activity.imageSizeId));
                            intent2.putExtra("isJson", activity.isJson.toString());
                            intent2.putExtra("user_business_type", "normal");
                            intent2.putExtra("json_type", "Festival");
                        } else {
                            intent2 = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                            intent2.putExtra("photo_path", activity.postContent);
                            intent2.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                            intent2.putExtra("image_type", activity.imageType);
                            intent2.putExtra("normal_business_limit", activity.subCategoryIndex);
                            intent2.putExtra("political_business_limit", activity.languageIndex);
                            intent2.putExtra("user_download_type", activity.sizeIndex);
                            Intrinsics.checkNotNull(activity.postMode);
                            intent2.putExtra("user_frame_type", activity.postMode);
                            Intrinsics.checkNotNull(activity.preferences);
                            String string2 = activity.preferences.sharedPreferences.getString("category_id", null);
                            Intrinsics.checkNotNull(string2);
                            intent2.putExtra("user_download_category", Integer.parseInt(string2));
                            Intrinsics.checkNotNull(activity.postId);
                            intent2.putExtra("photo_id", activity.postId);
                            intent2.putExtra("image_size_id", String.valueOf(activity.imageSizeId));
                            intent2.putExtra("isJson", activity.isJson.toString());
                            intent2.putExtra("user_business_type", "normal");
                            intent2.putExtra("json_type", "Festival");
                            // Height and width are constant strings here, unlike the default mode,
                            // which passes the activity's imageHeight and imageWidth.
                            intent2.putExtra("image_height", "983");
                            intent2.putExtra("image_width", "1475");
                        }
                    }
                    // Starts whichever intent was built, frame list or editor.
                    activity.startActivity(intent2);
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences sharedPreferences3 = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
                // The video option reads the same current_business record as mode 1.
                BusinessInfo getData3 = d_2.fromJson(BusinessInfo.class, sharedPreferences3.getString("current_business", null));
                if (getData3 == null) {
                    activity.showMakingPostDialog(0);
                } else if (Intrinsics.areEqual(getData3.getFavourite_frames(), "")) {
                    Intent intent3 = new Intent(activity, ChooseFrameListActivity.class);
                    intent3.putExtra("business_type", "Business");
                    activity.startActivity(intent3);
                } else {
                    // The intent is handed to a NormalIntentBuilder made from the activity,
                    // through invoke, before it is launched.
                    NormalIntentBuilder getClickListener = new NormalIntentBuilder(activity);
                    Intent intent4 = new Intent(activity, CustomChooseVideoFrameActivity.class);
                    getClickListener.invoke(intent4);
                    // A negative request code means no result comes back to onActivityResult for
                    // this launch.
                    activity.startActivityForResult(intent4,-1, null);
                }
                dialog.dismiss();
                break;
            }
            default: {
                // Reached for mode 3 and any other value outside 0 to 2.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences sharedPreferences4 = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "getSharedPreferences(...)");
                BusinessInfo getData4 = d_2.fromJson(BusinessInfo.class, sharedPreferences4.getString("current_business", null));
                if (getData4 == null) {
                    activity.showMakingPostDialog(0);
                } else {
                    Intent intent5;
                    if (Intrinsics.areEqual(getData4.getFavourite_frames(), "")) {
                        intent5 = new Intent(activity, ChooseFrameListActivity.class);
                        intent5.putExtra("business_type", "Business");
                    } else {
                        Log.d("image_size_id1:", b_2.stringBuilderOf("").append(activity.imageSizeId).toString());
                        // Unlike mode 1 there is no imageSizeId split: this branch always opens
                        // the editor, sized from the activity's imageHeight and imageWidth.
                        intent5 = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
                        intent5.putExtra("photo_path", activity.postContent);
                        intent5.putExtra("photo_thumbnail_path", activity.thumbnailUrl);
                        intent5.putExtra("image_type", activity.imageType);
                        intent5.putExtra("normal_business_limit", activity.subCategoryIndex);
                        intent5.putExtra("political_business_limit", activity.languageIndex);
                        intent5.putExtra("user_download_type", activity.sizeIndex);
                        Intrinsics.checkNotNull(activity.postMode);
                        intent5.putExtra("user_frame_type", activity.postMode);
                        Intrinsics.checkNotNull(activity.preferences);
                        String string3 = activity.preferences.sharedPreferences.getString("category_id", null);
                        Intrinsics.checkNotNull(string3);
                        // The same category_id rule applies: it must be present and numeric or the
                        // branch throws before starting anything.
                        intent5.putExtra("user_download_category", Integer.parseInt(string3));
                        Intrinsics.checkNotNull(activity.postId);
                        intent5.putExtra("photo_id", activity.postId);
                        intent5.putExtra("image_size_id", String.valueOf(activity.imageSizeId));
                        intent5.putExtra("isJson", activity.isJson.toString());
                        intent5.putExtra("user_business_type", "normal");
                        intent5.putExtra("json_type", "Festival");
                        intent5.putExtra("image_height", String.valueOf(activity.imageHeight));
                        intent5.putExtra("image_width", String.valueOf(activity.imageWidth));
                    }
                    activity.startActivity(intent5);
                }
                // Runs after the launch or the making-post dialog, so the option dialog closes in
                // both cases.
                dialog.dismiss();
                break;
            }
        }
    }

}
