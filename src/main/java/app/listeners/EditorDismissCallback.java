/*
 * A no-argument callback that hides the custom dialog of the video editor activity it was built
 * with and returns Unit; it holds no other state.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EditorDismissCallback extends Lambda implements Function0 {
    public final Custom_VidAct2_Editor editor;

    public EditorDismissCallback(Custom_VidAct2_Editor editor) {
        super(0);
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        this.editor.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
