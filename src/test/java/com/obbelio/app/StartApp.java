package com.obbelio.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import com.obbelio.app.activity.BusinessJobsTest;

import stubs.server.ServerRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): boots the app in Robolectric as Android would, from the manifest
 * (its Application, then its launcher activity) on a device as a phone gives it (BusinessJobsTest.phone),
 * with the server stand-in running; lets the main
 * looper run past the splash delay, following each screen that the one in front starts; prints the
 * class of the activity in front and saves its window as target/start-screen.png. Not a test: run
 * it with {@code mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DskipNativeGraphics=true}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The app's launcher icon, SplashActivity (the thumbnail maker's home has a launcher entry of its
        // own), on a device as a phone gives it; then the screen the splash opens.
        Activity front = launch(BusinessJobsTest.phone(app));
        for (int screens = 0; screens < 5; screens++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
            front = launch(next);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Activity in front: " + front.getClass().getName());

        View window = front.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started: " + screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
