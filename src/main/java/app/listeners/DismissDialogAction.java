package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

public final class DismissDialogAction extends wc.i_2 implements vc.l_2 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public DismissDialogAction(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object c(Object obj) {
        invoke((String) obj);
        return kc.i_2.a;
    }

    /**
     * The string is ignored; previewDialog must already exist, because dismiss is called on it
     * with no null branch.
     */
    public final void invoke(String str) {
        wc.h_2.f(str, "it");
        g.j_2 loadingDialog = this.activity.previewDialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
    }
}
