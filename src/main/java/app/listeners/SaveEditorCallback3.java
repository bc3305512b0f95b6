package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

/**
 * Hides the custom dialog only when built with true; with false the call does nothing.
 */
public final class SaveEditorCallback3 extends wc.i_2 implements vc.a_2 {
    public final boolean saveAfter;
    public final CustomSaveEditorActivity activity;

    public SaveEditorCallback3(CustomSaveEditorActivity customSaveEditorActivity, boolean z) {
        super();
        this.saveAfter = z;
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object a() {
        if (this.saveAfter) {
            this.activity.setCustomDialogVisible(false);
        }
        return kc.i_2.a;
    }
}
