/*
 * Renders a Lottie animation to a video in two phases. init clears a cache folder of frames,
 * pauses the animation and posts a FrameStep for frame 0 to the main looper. Each step sets the
 * frame, draws it to a bitmap, writes a PNG and posts the next step, so one frame is drawn per
 * main-thread message. After maxFrame, encode runs FFmpegKit on a worker thread over the numbered
 * PNGs and reports back on the UI thread. The callback field is read at each step.
 */
package render;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import v2.ReturnCode;

/**
 * Makes a video of a template's animation: each frame of the animation is drawn, at the template's size, into a PNG,
 * one after the other on the main thread, then ffmpeg encodes the frames at the animation's frame
 * rate. The drawing's progress (0 to 100; the caller shows it as the first half) goes to the
 * callback, then the file.
 */
public final class VideoExporter {
    private final Activity activity;
    private final View container;
    private final LottieAnimationView animationView;
    private final int maxFrame;
    private ExportEngine.ExportCallback callback;

    public VideoExporter(Activity activity, View container, LottieAnimationView animationView, int maxFrame) {
        this.activity = activity;
        this.container = container;
        this.animationView = animationView;
        this.maxFrame = maxFrame;
    }

    public void setInterfaceRenderEngine(ExportEngine.ExportCallback callback) {
        this.callback = callback;
    }

    /** Starts making the video into out. */
    public void init(File out) {
        File frames = new File(activity.getCacheDir(), "export_frames");
        frames.mkdirs();
        // Old frames are deleted first because ffmpeg reads the numbered sequence for as long as
        // it runs. PNGs left by a longer earlier export, such as 00150.png after a 100-frame
        // template, would be added to this video.
        File[] old = frames.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        out.getParentFile().mkdirs();
        animationView.pauseAnimation();
        new Handler(Looper.getMainLooper()).post(new FrameStep(frames, out, 0));
    }

    private final class FrameStep implements Runnable {
        private final File frames;
        private final File out;
        private final int frame;

        FrameStep(File frames, File out, int frame) {
            this.frames = frames;
            this.out = out;
            this.frame = frame;
        }

        @Override
        public void run() {
            animationView.setFrame(frame);
            View view = container == null ? animationView : container;
            // The template's own frame (its composition's size), not the view it is shown in.
            LottieComposition composition = animationView.getComposition();
            Drawable drawable = animationView.getDrawable();
            // shown keeps the drawable's on-screen bounds. It is null when the composition or
            // drawable is missing, and then the view's own size and draw are used.
            Rect shown = composition == null || drawable == null ? null : drawable.copyBounds();
            int width = shown == null ? view.getWidth() : composition.getBounds().width();
            int height = shown == null ? view.getHeight() : composition.getBounds().height();
            // Sizes are rounded down to even numbers and kept at least 2, since yuv420p needs even
            // dimensions. A 1081 by 1921 composition gives a 1080 by 1920 frame, and a width of 1
            // gives 2.
            Bitmap image = Bitmap.createBitmap(Math.max(2, width / 2 * 2), Math.max(2, height / 2 * 2), Bitmap.Config.ARGB_8888);
            if (shown == null) {
                view.draw(new Canvas(image));
            } else {
                // The drawable is stretched to the bitmap so it draws at the template's size. It
                // then gets its on-screen bounds back, so the visible view is unchanged.
                drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
                drawable.draw(new Canvas(image));
                drawable.setBounds(shown);
            }
            // Frame 7 is written as 00007.png, which matches the pattern handed to ffmpeg in
            // encode.
            try (FileOutputStream stream = new FileOutputStream(new File(frames, String.format("%05d.png", frame)))) {
                image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (IOException e) {
                e.printStackTrace();
                // Returning here posts no next step, so no later frames are drawn and encode is
                // not reached.
                return;
            }
            if (callback != null) {
                // Progress is the frame as a percentage of maxFrame: frame 30 with maxFrame 120
                // gives 25. maxFrame 0 or less reports 100 at once.
                callback.onExportProgress(maxFrame <= 0 ? 100f : frame * 100f / maxFrame);
            }
            if (frame < maxFrame) {
                new Handler(Looper.getMainLooper()).post(new FrameStep(frames, out, frame + 1));
            } else {
                encode(frames, out);
            }
        }
    }

    private void encode(File frames, File out) {
        LottieComposition composition = animationView.getComposition();
        float rate = composition == null ? 25f : composition.getFrameRate();
        // The encode runs off the main thread because executeWithArguments waits until ffmpeg
        // ends.
        new Thread(() -> {
            ReturnCode code = FFmpegKit.executeWithArguments(new String[]{"-y", "-framerate", String.valueOf(rate), "-i",
                    new File(frames, "%05d.png").getAbsolutePath(), "-c:v", "mpeg4", "-q:v", "3", "-pix_fmt", "yuv420p",
                    out.getAbsolutePath()}).getReturnCode();
            activity.runOnUiThread(() -> {
                // Only a return code of 0 calls onExportFinished; any other code, or none, brings
                // no finish call.
                if (callback != null && code != null && code.value == 0) {
                    callback.onExportFinished(out);
                }
            });
        }).start();
    }
}
