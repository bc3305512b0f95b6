package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

/**
 * Serves as both a no-argument and a one-argument callback: the first hides the custom dialog, the
 * second dismisses loadingDialog and ignores the string.
 */
public final class LogoEditorCallback extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final CustomLogoFrameEditorActivity activity;

    public LogoEditorCallback(CustomLogoFrameEditorActivity activity){
        super();
        this.activity=activity;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        g.j_2 loadingDialog = this.activity.loadingDialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        return kc.i_2.a;
    }
}
