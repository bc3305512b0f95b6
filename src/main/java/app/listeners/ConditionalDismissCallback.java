package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

/**
 * Hides the custom dialog only when built with hideDialog true. Otherwise the call does nothing,
 * and the argument is always ignored.
 */
public final class ConditionalDismissCallback extends wc.i_2 implements vc.l_2 {

    public final boolean hideDialog;

    public final CustomSaveEditorActivity activity;

    public ConditionalDismissCallback(CustomSaveEditorActivity customsaveeditoractivity, boolean z) {
        super();
        this.hideDialog = z;
        this.activity = customsaveeditoractivity;
    }

    @Override
    public final Object c(Object obj) {
        if (this.hideDialog) {
            this.activity.setCustomDialogVisible(false);
        }
        return kc.i_2.a;
    }
}
