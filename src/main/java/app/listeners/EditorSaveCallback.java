package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

/**
 * Callback that only hides the activity's custom dialog when called with no argument.
 */
public final class EditorSaveCallback extends wc.i_2 implements vc.a_2 {
    public final CustomLogoFrameEditorActivity activity;

    @Override
    public final Object a() {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    public EditorSaveCallback(CustomLogoFrameEditorActivity activity) {
        super();
        this.activity = activity;
    }
}
