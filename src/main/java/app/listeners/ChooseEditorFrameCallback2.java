package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

/**
 * a() hides the custom dialog. c() ignores its argument and dismisses the activity's dialog field.
 */
public final class ChooseEditorFrameCallback2 extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorFrameCallback2(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super();
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object o) {
        g.j_2 loadingDialog = this.activity.dialog;
        wc.h_2.c(loadingDialog);
        loadingDialog.dismiss();
        return kc.i_2.a;
    }
}
