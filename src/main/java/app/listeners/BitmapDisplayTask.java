/*
 * Puts a finished bitmap on the trending home activity: invoke hides the progress bar, sets the
 * bitmap on the image view and closes the custom dialog. It then posts a StoriesToggleRunnable
 * with mode 1, which runs after this call returns.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.obbelio.app.activity.HomeTrandingsActivityType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BitmapDisplayTask extends Lambda implements Function0 {
    public final Bitmap bitmap;

    public final HomeTrandingsActivityType activity;

    public BitmapDisplayTask(Bitmap bitmap, HomeTrandingsActivityType activity) {
        super(0);
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = this.bitmap;
        View view = this.activity.progressBar;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        Intrinsics.checkNotNull(this.activity.imageView);
        this.activity.imageView.setImageBitmap(bitmap);
        this.activity.setCustomDialogVisible(false);
        // The no-argument Handler binds to the calling thread's Looper, so invoke must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        HomeTrandingsActivityType activity = this.activity;
        handler.post(new StoriesToggleRunnable(1, activity));
        return Unit.INSTANCE;
    }
}
