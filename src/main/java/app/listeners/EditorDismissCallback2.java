package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

/**
 * Ignores its argument and dismisses the editor's builtDialog as read at call time.
 */
public final class EditorDismissCallback2 extends wc.i_2 implements vc.l_2 {

    public final Custom_VidAct2_Editor editor;

    public EditorDismissCallback2(Custom_VidAct2_Editor custom_vidact2_editor) {
        super();
        this.editor = custom_vidact2_editor;
    }

    @Override
    public final Object c(Object obj) {
        this.editor.builtDialog.dismiss();
        return kc.i_2.a;
    }
}
