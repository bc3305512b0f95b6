/*
 * Fills a launch Intent for the political business flow with the same static ChoosePhotoActivity
 * extras and stored category id as the normal flow, tagged "political" and with mergeAudio set to
 * true.
 */
package com.obbelio.app.activity;

import android.content.Intent;

import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoliticalIntentBuilder extends Lambda implements Function1 {
    public final ChoosePhotoActivity activity;

    public PoliticalIntentBuilder(ChoosePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent launchActivity = (Intent) obj;
        Intrinsics.checkNotNullParameter(launchActivity, "$this$launchActivity");
        launchActivity.putExtra("video_path", ChoosePhotoActivity.videoUrl);
        launchActivity.putExtra("video_type", ChoosePhotoActivity.videoType);
        launchActivity.putExtra("normal_business_limit", ChoosePhotoActivity.subCategoryIndex);
        launchActivity.putExtra("political_business_limit", ChoosePhotoActivity.languageIndex);
        launchActivity.putExtra("user_download_type", ChoosePhotoActivity.sizeIndex);
        String frameType = ChoosePhotoActivity.postMode;
        // String.valueOf picks its Object overload here, so a null postMode is sent as the literal
        // text "null" instead of throwing.
        if (frameType == null) {
            frameType = String.valueOf(frameType);
        }
        launchActivity.putExtra("user_frame_type", frameType);
        PreferenceStore preferenceStore = this.activity.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        String categoryId = preferenceStore.getString("category_id");
        Intrinsics.checkNotNull(categoryId);
        // Same parsing rule as the normal flow: "7" becomes 7, while a missing or non-numeric
        // category id throws before the remaining extras are added.
        launchActivity.putExtra("user_download_category", Integer.parseInt(categoryId));
        launchActivity.putExtra("user_business_type", "political");
        launchActivity.putExtra("mergeAudio", true);
        return Unit.INSTANCE;
    }
}
