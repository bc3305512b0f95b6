package com.obbelio.app.activity;

import android.content.Intent;

import app.prefs.PreferenceStore;

public final class PoliticalBusinessIntentBuilder extends wc.i_2 implements vc.l_2 {
   public final BusinessCategoryViewAllActivity activity;

   public PoliticalBusinessIntentBuilder(BusinessCategoryViewAllActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object c(Object value) {
      Intent intent = (Intent)value;
      wc.h_2.f(intent, "$this$launchActivity");
      intent.putExtra("video_path", BusinessCategoryViewAllActivity.videoUrl);
      intent.putExtra("video_type", BusinessCategoryViewAllActivity.mediaType);
      android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.pendingTab, intent, "normal_business_limit");
      android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.politicalBusinessLimit, intent, "political_business_limit");
      android.support.v4.media.b_2.B(BusinessCategoryViewAllActivity.userDownloadType, intent, "user_download_type");
      String frameType = BusinessCategoryViewAllActivity.postMode;
      wc.h_2.c(frameType);
      intent.putExtra("user_frame_type", frameType);
      PreferenceStore prefs = this.activity.prefs;
      wc.h_2.c(prefs);
      // The stored category id must be numeric text; Integer.parseInt throws on anything else.
      String categoryId = prefs.getString("business_category_id");
      wc.h_2.c(categoryId);
      intent.putExtra("user_download_category", Integer.parseInt(categoryId));
      // This value is the only extra that differs from NormalBusinessIntentBuilder.
      intent.putExtra("user_business_type", "political");
      return kc.i_2.a;
   }
}
