package app.zalderia;

import android.app.Application;

/**
 * The app's base Application: keeps the running instance and the screen width that the splash
 * screen measures, for code that has no context of its own at hand.
 */
public class AppContext extends Application {

	public static AppContext instance;
	public static int displayWidth;
	public static int screenWidth;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
