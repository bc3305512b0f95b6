/*
 * Wraps a non-null drawable as a Glide Resource. get hands out a copy built from the drawable's
 * constant state, and initialize prepares the backing bitmap, or a GIF's first frame, for drawing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
   public final T drawable;

   public DrawableResource(T drawable) {
      Preconditions.checkNotNull(drawable);
      this.drawable = drawable;
   }

   @Override
   public final Object get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      // Each call yields a new drawable, so changes such as bounds or alpha on one copy do not
      // reach others; a drawable without constant state cannot be copied and is returned as is.
      return constantState == null ? this.drawable : constantState.newDrawable();
   }

   @Override
   public void initialize() {
      T current = this.drawable;
      Bitmap bitmap;
      if (current instanceof BitmapDrawable) {
         bitmap = ((BitmapDrawable)current).getBitmap();
      } else {
         // Only BitmapDrawable and GifDrawable expose a bitmap to prepare; any other drawable returns
         // without doing anything.
         if (!(current instanceof GifDrawable)) {
            return;
         }

         bitmap = ((GifDrawable)current).getFirstFrame();
      }

      bitmap.prepareToDraw();
   }
}
