/*
 * Declares a string-keyed bitmap store with lookup, insert reporting a boolean, removal returning
 * a Bitmap, and key listing.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.util.Collection;

public abstract interface BitmapCache
{
  public abstract Bitmap get(String key);
  
  public abstract boolean put(Bitmap bitmap, String key);
  
  public abstract Bitmap remove(String key);
  
  public abstract Collection<String> keys();
}
