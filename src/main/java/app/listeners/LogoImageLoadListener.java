/*
 * Glide request listener for a logo image in the logo frame editor. A failed load hides the
 * activity's loading dialog. A loaded drawable goes, with the BackgroundItem it belongs to, to
 * UiActionRunnable variant 3 on the UI thread. Both callbacks return false, so Glide still
 * delivers the result or error to its target as usual.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import app.model.BackgroundItem;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


public final class LogoImageLoadListener implements RequestListener{
    public LogoImageLoadListener(final CustomLogoFrameEditorActivity customLogoFrameEditorActivity, final BackgroundItem backgroundItem) {
        this.activity=customLogoFrameEditorActivity;
        this.model=backgroundItem;
    }

     public final CustomLogoFrameEditorActivity activity;
     public final BackgroundItem model;

   @Override
   public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z2) {
      this.activity.setCustomDialogVisible(false);
      return false;
   }

   @Override
   public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z2) {
      Drawable drawable = (Drawable) obj;

      final Activity activity=this.activity;
      final BackgroundItem model=this.model;

        activity.runOnUiThread(new UiActionRunnable(3, activity, drawable, model));
      
      return false;
   }
}
