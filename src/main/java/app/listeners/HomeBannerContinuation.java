/*
 * No-argument callback that shows a loaded bitmap on the trending home screen. It hides the
 * progress view, puts the bitmap into the activity's imageView and hides the loading dialog. It
 * then posts a StoriesProgressRunnable built with 1 and the activity.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.HomeTrandingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeBannerContinuation extends Lambda implements Function0 {

    public final Bitmap bitmap;

    public final HomeTrandingsActivity activity;

    public HomeBannerContinuation(Bitmap bitmap, HomeTrandingsActivity homeTrandingsActivity) {
        super(0);
        this.bitmap = bitmap;
        this.activity = homeTrandingsActivity;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = this.bitmap;
        View progressView = this.activity.progressBar;
        Intrinsics.checkNotNull(progressView);
        // GONE, so the spinner also gives up its layout space.
        progressView.setVisibility(View.GONE);
        // A null imageView throws NullPointerException here, after the progress view is already
        // hidden.
        Intrinsics.checkNotNull(this.activity.imageView);
        this.activity.imageView.setImageBitmap(bitmap);
        this.activity.setCustomDialogVisible(false);
        // new Handler() binds to the calling thread's Looper, so invoke must run on a thread that
        // has one, such as the main thread. Posting defers the runnable until after this call
        // returns.
        new Handler().post(new StoriesProgressRunnable(1, this.activity));
        return Unit.INSTANCE;
    }
}
