/*
 * A Kotlin one-argument callback that ignores its argument, dismisses the editor's builtDialog and
 * returns Unit. builtDialog is used directly, so it must be set before this runs.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditorDismissCallback2 extends Lambda implements Function1 {

    public final Custom_VidAct2_Editor editor;

    public EditorDismissCallback2(Custom_VidAct2_Editor custom_vidact2_editor) {
        super(1);
        this.editor = custom_vidact2_editor;
    }

    @Override
    public final Object invoke(Object obj) {
        this.editor.builtDialog.dismiss();
        return Unit.INSTANCE;
    }
}
