/*
 * A Glide request listener for the logo editor. A failed load hides the custom dialog, and a ready
 * resource is stored in a static field on CustomLogoFrameEditorActivity before a
 * SaveLogoStickerAction for the same task is passed to ToastUtils.runDelayed. Both callbacks
 * return false, which leaves Glide's normal handling of the target in place.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.session.helpers.ToastUtils;

public final class LogoLoadListener implements RequestListener {
    public final CustomLogoFrameEditorActivity activity;
    public final CustomLogoFrameEditorActivity.ImageLoadTask callback;

    public LogoLoadListener(CustomLogoFrameEditorActivity act, CustomLogoFrameEditorActivity.ImageLoadTask callback) {
        this.activity = act;
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        this.activity.setCustomDialogVisible(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Bitmap, so the request must load bitmaps. SaveLogoStickerAction
        // reads this static field when it runs, so it saves whatever value the field holds at that
        // moment.
        CustomLogoFrameEditorActivity.cachedBitmap4 = (Bitmap) resource;
        ToastUtils.runDelayed(10L, new SaveLogoStickerAction(this.activity, this.callback));
        return false;
    }
}
