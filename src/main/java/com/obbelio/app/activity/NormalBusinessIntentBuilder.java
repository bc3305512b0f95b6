/*
 * Fills the launch Intent from BusinessCategoryViewAllActivity's static fields: the video path and
 * type, the frame type and several more values, plus the business category id taken from the
 * activity's preferences. It then marks the business type as "normal".
 * PoliticalBusinessIntentBuilder makes the same calls and differs only in that last value.
 */
package com.obbelio.app.activity;

import android.content.Intent;

import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NormalBusinessIntentBuilder extends Lambda implements Function1 {
   public final BusinessCategoryViewAllActivity activity;

   public NormalBusinessIntentBuilder(BusinessCategoryViewAllActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Intent intent = (Intent)value;
      Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
      intent.putExtra("video_path", BusinessCategoryViewAllActivity.videoUrl);
      intent.putExtra("video_type", BusinessCategoryViewAllActivity.postVideoType);
      android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.normalBusinessLimit, intent, "normal_business_limit");
      android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.politicalBusinessLimit, intent, "political_business_limit");
      android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.userDownloadType, intent, "user_download_type");
      String frameType = BusinessCategoryViewAllActivity.postMode;
      // A null postMode fails here, before the category id and business type are added.
      Intrinsics.checkNotNull(frameType);
      intent.putExtra("user_frame_type", frameType);
      PreferenceStore prefs = this.activity.prefs;
      Intrinsics.checkNotNull(prefs);
      // The stored id must be numeric text: a missing value fails the null check, text such as
      // "abc" makes parseInt throw NumberFormatException, and "12" is sent as the int 12.
      String categoryId = prefs.getString("business_category_id");
      Intrinsics.checkNotNull(categoryId);
      intent.putExtra("user_download_category", Integer.parseInt(categoryId));
      intent.putExtra("user_business_type", "normal");
      return Unit.INSTANCE;
   }
}
