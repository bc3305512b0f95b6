package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

/**
 * Any string result only hides the editor's custom dialog; the string itself is not used.
 */
public final class VideoEditorResultHandler extends wc.i_2 implements vc.l_2 {
    public final Custom_VidAct2_Editor activity;

    public VideoEditorResultHandler(Custom_VidAct2_Editor editor) {
        super();
        this.activity = editor;

    }

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
