package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import e3.s_2;
import e3.w_2;
import app.tweet.l_2;

public abstract class DrawableResource<T extends Drawable> implements w_2, s_2 {
   public final T drawable;

   public DrawableResource(T drawable) {
      l_2.e(drawable);
      this.drawable = drawable;
   }

   @Override
   public final Object get() {
      // Each call gets a new drawable sharing the constant state, so bounds or alpha set by one
      // caller don't leak into another.
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      // Without a constant state the same instance is returned to every caller.
      return constantState == null ? this.drawable : constantState.newDrawable();
   }

   @Override
   public void initialize() {
      T current = this.drawable;
      Bitmap bitmap;
      if (current instanceof BitmapDrawable) {
         bitmap = ((BitmapDrawable)current).getBitmap();
      } else {
         // Only BitmapDrawable and p3.c_2 expose a bitmap to prepare; any other drawable returns
         // without doing anything.
         if (!(current instanceof p3.c_2)) {
            return;
         }

         bitmap = ((p3.c_2)current).a.a.l;
      }

      bitmap.prepareToDraw();
   }
}
