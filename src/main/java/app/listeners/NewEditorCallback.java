package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

public final class NewEditorCallback extends wc.i_2 implements vc.a_2 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public NewEditorCallback(CustomPhotoFrameEditorActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
