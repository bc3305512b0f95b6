/*
 * Fills a launch Intent for the normal business flow with extras copied from ChoosePhotoActivity's
 * static fields and the stored category id, tagged "normal"; those static fields must be set
 * before invoke runs.
 */
package com.obbelio.app.activity;

import android.content.Intent;

import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NormalIntentBuilder extends Lambda implements Function1 {
    public final ChoosePhotoActivity activity;

    public NormalIntentBuilder(ChoosePhotoActivity choosePhotoActivity) {
        super(1);
        this.activity = choosePhotoActivity;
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
        // A null postMode throws NullPointerException here, leaving the intent with only the
        // extras added above and no frame type.
        Intrinsics.checkNotNull(frameType);
        launchActivity.putExtra("user_frame_type", frameType);
        PreferenceStore preferenceStore = this.activity.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        String categoryId = preferenceStore.getString("category_id");
        Intrinsics.checkNotNull(categoryId);
        // The stored category id must be a decimal integer string: "12" is sent as the int 12, a
        // missing value throws at the null check and "abc" throws NumberFormatException.
        launchActivity.putExtra("user_download_category", Integer.parseInt(categoryId));
        launchActivity.putExtra("user_business_type", "normal");
        return Unit.INSTANCE;
    }
}
