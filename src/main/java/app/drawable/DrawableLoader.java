/*
 * Loads a drawable resource, preferring AppCompatResources with an optional theme wrapper and
 * falling back to ContextCompat or the framework Resources.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class DrawableLoader {

   /**
    * Cleared for the rest of the process once AppCompat classes prove missing, so later calls skip
    * straight to the framework path.
    */
   public static volatile boolean useAppCompat = true;

   public static Drawable loadDrawable(Context appContext, Context ctx, int resId, Resources.Theme theme) {
      try {
         if (useAppCompat) {
            return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(ctx, theme) : ctx, resId);
         }
      } catch (NoClassDefFoundError e) {
         useAppCompat = false;
      } catch (IllegalStateException e) {
         // A context from another package gets ContextCompat instead; for this app's own package
         // the exception is rethrown.
         if (!appContext.getPackageName().equals(ctx.getPackageName())) {
            return ContextCompat.getDrawable(ctx, resId);
         }

         throw e;
      } catch (Resources.NotFoundException e) {
         // fall back to the framework resources below
      }

      if (theme == null) {
         theme = ctx.getTheme();
      }

      return ctx.getResources().getDrawable(resId, theme);
   }
}
