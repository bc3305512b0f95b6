package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

/**
 * Both entry points, with or without an argument, do the same thing: hide the custom dialog. The
 * argument of c is ignored.
 */
public final class PhotoFrameEditorCallback extends wc.i_2 implements vc.a_2, vc.l_2 {

    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameEditorCallback(CustomPhotoFrameEditorActivityNew customphotoframeeditoractivitynew) {
        super();
        this.activity = customphotoframeeditoractivitynew;
    }

    @Override
    public final Object c(Object obj) {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
