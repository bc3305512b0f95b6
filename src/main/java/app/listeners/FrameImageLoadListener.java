/*
 * Glide listener for a frame background load in the photo frame editor. A failed load hides the
 * editor's custom dialog. A finished load hands the drawable and the BackgroundItem to a
 * DispatchTask in mode 3, run on the UI thread.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import app.model.BackgroundItem;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FrameImageLoadListener implements RequestListener {
   public final CustomPhotoFrameEditorActivityNew activity;
   public final BackgroundItem item;

   public FrameImageLoadListener(CustomPhotoFrameEditorActivityNew activity, BackgroundItem item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
      this.activity.setCustomDialogVisible(false);
      // Returning false lets Glide still pass the error on to its target as usual.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      Drawable drawable = (Drawable) resource;
      CustomPhotoFrameEditorActivityNew editor = this.activity;
      BackgroundItem background = this.item;
      editor.runOnUiThread(new DispatchTask(3, editor, drawable, background));
      // Returning false lets Glide still set the drawable on its target; the task above runs in
      // addition.
      return false;
   }
}
