package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import android.app.Dialog;

/**
 * Ignores its argument and dismisses the activity's loading dialog.
 */
public final class PhotoFrameProgressCallback extends wc.i_2 implements vc.l_2 {
    public final CustomPhotoFrameEditorActivity activity;

    @Override
    public final Object c(Object obj) {
        // Read at call time, so it is whichever dialog the activity holds when this fires.
        Dialog loadingDialog = activity.alertDialog;
        loadingDialog.dismiss();
        return kc.i_2.a;
    }

    public PhotoFrameProgressCallback(CustomPhotoFrameEditorActivity activity) {
        super();
        this.activity = activity;
    }
}
