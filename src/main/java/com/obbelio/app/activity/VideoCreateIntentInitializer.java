package com.obbelio.app.activity;

import android.content.Intent;
import android.os.Environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the launch intent with the created file's name and its full path under the public Pictures
 * folder.
 */
public final class VideoCreateIntentInitializer extends Lambda implements Function1 {
   public final VideoCreateActivity activity;

   @Override
   public final Object invoke(Object o) {
      Intent intent = (Intent) o;
      Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
      // Concatenating with "" turns a null fileName into the text "null" instead of a missing
      // extra.
      intent.putExtra("image", "" + this.activity.fileName);
      StringBuilder builder = new StringBuilder();
      builder.append("");
      // path becomes the Pictures directory, then "/ObbeLio/", then fileName. Isimage is
      // always false here.
      builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).append("/ObbeLio/");
      intent.putExtra("path", builder.append(this.activity.fileName).toString());
      intent.putExtra("Isimage", false);
      return Unit.INSTANCE;
   }

   public VideoCreateIntentInitializer(VideoCreateActivity activity) {
       super(1);
      this.activity = activity;
   }
}
