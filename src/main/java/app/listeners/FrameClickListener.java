/*
 * Handles a tap in the custom-frame dialog by routing the user according to the saved current
 * business. Both handlers read the stored business from private session preferences. With no
 * business they show the activity's add-business dialog, and with an empty favourite-frames value
 * they open the frame list. Otherwise they open a photo frame editor, passing the activity's
 * chosen photo, limits, category, id and image size as extras. Index 0 opens
 * CustomPhotoFrameEditorActivityNew and any other index opens CustomPhotoFrameEditorActivity. The
 * dialog is dismissed at the end unless a null check threw first.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.model.BusinessInfo;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class FrameClickListener implements View.OnClickListener {
    /**
     * Picks the handler. Only 0 selects openFrameEditorNew.
     */
    public final int index;
    /**
     * Supplies the preferences, the dialog callbacks and every extra sent to the editor.
     */
    public final CustomFrameActivity activity;
    /**
     * Dismissed once the chosen screen has been started.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The tapped view is passed along but not read by either handler.
                openFrameEditorNew(this.dialog, view);
                break;
            default:
                openFrameEditor(this.dialog, view);
                break;
        }
    }

    private final void openFrameEditorNew(Dialog customFrameDialog, View view) {
        CustomFrameActivity activity = this.activity;
        int noRequest = CustomFrameActivity.NO_REQUEST;
        // Throws before any work when the activity is null. The parameter-name strings only label
        // the error.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(customFrameDialog, "$dialog");
        // getString returns null when no current business has been saved.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The stored string goes through d_2.fromJson, and only a non-null BusinessInfo lets the
        // flow go past the add-business dialog.
        BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class,
                sharedPreferences.getString("current_business", null));
        // areEqual is null-safe, so a null favourite_frames does not equal "" and leads to the
        // editor rather than to the frame list.
        if (business == null) {
            activity.showAddBusinessDialog(0);
        } else if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
            Intent intent = new Intent(activity, ChooseFrameListActivity.class);
            intent.putExtra("business_type", "Business");
            activity.startActivity(intent);
        } else {
            // Extras are read by key on the editor side, so the key names here must match what it
            // reads.
            Intent intent2 = new Intent(activity, CustomPhotoFrameEditorActivityNew.class);
            intent2.putExtra("photo_path", activity.bannerImageUrl);
            intent2.putExtra("photo_thumbnail_path", activity.imageUrl);
            intent2.putExtra("frame_contact_detail", activity.selectedItem);
            intent2.putExtra("normal_business_limit", activity.itemCount);
            intent2.putExtra("political_business_limit", activity.pageOffset);
            intent2.putExtra("user_download_type", activity.lastIndex);
            intent2.putExtra("user_frame_type", activity.postMode);
            String category = activity.customCategoryId;
            androidx.activity.result.d_2.u(category, category, intent2, "user_download_category");
            // A null itemId throws here, before the editor starts and before the dialog is
            // dismissed.
            Intrinsics.checkNotNull(activity.itemId);
            intent2.putExtra("photo_id", activity.itemId);
            // In this handler jsonFlag must also be non-null. openFrameEditor passes it without
            // that check.
            Intrinsics.checkNotNull(activity.jsonFlag);
            intent2.putExtra("isJson", activity.jsonFlag);
            intent2.putExtra("user_business_type", "normal");
            // Height and width are sent as strings, so the editor has to read them as string
            // extras and not as numbers.
            intent2.putExtra("image_height", String.valueOf(activity.imageHeight));
            intent2.putExtra("image_width", String.valueOf(activity.imageWidth));
            activity.startActivity(intent2);
            // Frees the bitmaps pooled by Glide for this context once the editor launch has been
            // requested.
            Glide.get(activity).getBitmapPool().clearMemory();
        }
        // Runs after whichever branch was taken.
        customFrameDialog.dismiss();
    }

    /**
     * Same flow as openFrameEditorNew, but it opens CustomPhotoFrameEditorActivity and does not
     * require jsonFlag to be non-null.
     */
    private final void openFrameEditor(Dialog customFrameDialog, View view) {
        CustomFrameActivity activity = this.activity;
        int noRequest = CustomFrameActivity.NO_REQUEST;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(customFrameDialog, "$dialog");
        SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class,
                sharedPreferences.getString("current_business", null));
        if (business == null) {
            activity.showAddBusinessDialog(0);
        } else if (Intrinsics.areEqual(business.getFavourite_frames(), "")) {
            Intent intent = new Intent(activity, ChooseFrameListActivity.class);
            intent.putExtra("business_type", "Business");
            activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(activity, CustomPhotoFrameEditorActivity.class);
            intent2.putExtra("photo_path", activity.bannerImageUrl);
            intent2.putExtra("photo_thumbnail_path", activity.imageUrl);
            intent2.putExtra("frame_contact_detail", activity.selectedItem);
            intent2.putExtra("normal_business_limit", activity.itemCount);
            intent2.putExtra("political_business_limit", activity.pageOffset);
            intent2.putExtra("user_download_type", activity.lastIndex);
            intent2.putExtra("user_frame_type", activity.postMode);
            String category = activity.customCategoryId;
            androidx.activity.result.d_2.u(category, category, intent2, "user_download_category");
            Intrinsics.checkNotNull(activity.itemId);
            intent2.putExtra("photo_id", activity.itemId);
            intent2.putExtra("isJson", activity.jsonFlag);
            intent2.putExtra("user_business_type", "normal");
            intent2.putExtra("image_height", String.valueOf(activity.imageHeight));
            intent2.putExtra("image_width", String.valueOf(activity.imageWidth));
            activity.startActivity(intent2);
            Glide.get(activity).getBitmapPool().clearMemory();
        }
        customFrameDialog.dismiss();
    }

    /**
     * Any index other than 0 routes taps to openFrameEditor.
     */
    public FrameClickListener(CustomFrameActivity customFrameActivity, Dialog dialog, int index) {
        this.index = index;
        this.activity = customFrameActivity;
        this.dialog = dialog;
    }
}
