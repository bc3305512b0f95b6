/*
 * Receives the Intent about to be launched and fills it from ChoosePhotoActivity's static fields
 * and its preference store, adding the fixed extras user_business_type "normal" and mergeAudio
 * true.
 */
package com.obbelio.app.activity;

import android.content.Intent;

import app.prefs.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Puts the video and download settings of {@link ChoosePhotoActivity} into the launched activity's intent.
 */
public final class ChoosePhotoIntentBuilder extends Lambda implements Function1 {
   public final ChoosePhotoActivity activity;

   public ChoosePhotoIntentBuilder(ChoosePhotoActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final void invoke(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");

      intent.putExtra("video_path", ChoosePhotoActivity.videoUrl);
      intent.putExtra("video_type", ChoosePhotoActivity.videoType);
      intent.putExtra("normal_business_limit", ChoosePhotoActivity.subCategoryIndex);
      intent.putExtra("political_business_limit", ChoosePhotoActivity.languageIndex);
      intent.putExtra("user_download_type", ChoosePhotoActivity.sizeIndex);
      // A null postMode makes checkNotNull throw before the intent is complete.
      String frameType = ChoosePhotoActivity.postMode;
      Intrinsics.checkNotNull(frameType);
      intent.putExtra("user_frame_type", frameType);
      PreferenceStore prefs = this.activity.preferences;
      Intrinsics.checkNotNull(prefs);
      String categoryId = prefs.getString("category_id");
      Intrinsics.checkNotNull(categoryId);
      // category_id is stored as text and sent as an int: "12" becomes 12, while a missing value
      // fails checkNotNull and non-numeric text throws NumberFormatException.
      intent.putExtra("user_download_category", Integer.parseInt(categoryId));
      intent.putExtra("user_business_type", "normal");
      intent.putExtra("mergeAudio", true);
   }

   @Override
   public final Object invoke(Object p1) {
      // Bridge for the Function1 interface: casts the argument to Intent and returns
      // Unit.INSTANCE.
      this.invoke((Intent)p1);
      return Unit.INSTANCE;
   }
}
