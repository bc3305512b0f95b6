/*
 * Application subclass whose one member, DEFAULT_MODE, is set to 0 at class load.
 */
package app.anim;

import android.app.Application;

public final class ThumbnailApp extends Application {
  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;
  }
}
