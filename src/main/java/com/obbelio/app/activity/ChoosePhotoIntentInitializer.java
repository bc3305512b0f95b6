/*
 * Fills an Intent with the extras a launched screen reads. The video path and type and three
 * indices come from ChoosePhotoActivity's static fields, along with its post mode. A download
 * category comes from the host activity's preferences, and the business type is fixed. It runs as
 * a one-argument Kotlin function whose argument is the Intent, so it works by side effect and
 * returns Unit.
 */
package com.obbelio.app.activity;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.prefs.PreferenceStore;

public final class ChoosePhotoIntentInitializer extends Lambda implements Function1 {
    public final ChoosePhotoActivity activity;

    public ChoosePhotoIntentInitializer(ChoosePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("video_path", ChoosePhotoActivity.videoUrl);
        intent.putExtra("video_type", ChoosePhotoActivity.videoType);
        intent.putExtra("normal_business_limit", ChoosePhotoActivity.subCategoryIndex);
        intent.putExtra("political_business_limit", ChoosePhotoActivity.languageIndex);
        intent.putExtra("user_download_type", ChoosePhotoActivity.sizeIndex);
        String str = ChoosePhotoActivity.postMode;
        // postMode must already be set; a null value throws here and leaves the remaining extras
        // unset.
        Intrinsics.checkNotNull(str);
        intent.putExtra("user_frame_type", str);
        PreferenceStore preferenceStore = this.activity.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        String strC = preferenceStore.getString("category_id");
        Intrinsics.checkNotNull(strC);
        // category_id must be stored as a decimal string, so "12" is put as the int 12. A missing
        // value fails the null check, and text such as "abc" makes parseInt throw
        // NumberFormatException.
        intent.putExtra("user_download_category", Integer.parseInt(strC));
        intent.putExtra("user_business_type", "political");
        return Unit.INSTANCE;
    }
}
