package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

public final class HideProgressAction extends wc.i_2 implements vc.a_2 {
    public final CustomPhotoFrameEditorActivity activity;

    public HideProgressAction(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(0);
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object a() {
        invoke();
        return kc.i_2.a;
    }

    /**
     * Hides the editor's custom dialog every time it runs; it takes no input and has no other
     * effect.
     */
    public final void invoke() {
        this.activity.setCustomDialogVisible(false);
    }
}
