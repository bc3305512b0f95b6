/*
 * Glide request listener for an image load in the video editor. On failure it hides the editor's
 * custom dialog. On success it passes the drawable to a UI-thread task, because Glide may call
 * back off the main thread.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

public final class CustomVidEditorImageListener implements RequestListener {
    public final Custom_VidAct2_Editor editor;

    public CustomVidEditorImageListener(Custom_VidAct2_Editor custom_VidAct2_Editor) {
        this.editor = custom_VidAct2_Editor;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        this.editor.setCustomDialogVisible(false);
        // Returning false lets Glide continue its normal failure handling, such as showing an
        // error placeholder on the target.
        return false;
    }

    // Shows the loaded drawable in the editor's background image on the UI thread.
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.editor.runOnUiThread(new DispatchTask2(13, this.editor, drawable));
        // Returning false also lets Glide deliver the drawable to its target as usual.
        return false;
    }
}
