package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import wc.h_2;

public final class PhotoEditorCallback extends wc.i_2 implements vc.l_2 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoEditorCallback(CustomPhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        h_2.f((String) o, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
