package com.obbelio.app.activity;

/**
 * Hides the progress dialog only; the activity stays open and nothing else changes.
 */
public final class HideProgressAction extends wc.i_2 implements vc.a_2 {
    public final CustomSaveEditorActivity activity;

    public HideProgressAction(CustomSaveEditorActivity customSaveEditorActivity) {
        super();
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
