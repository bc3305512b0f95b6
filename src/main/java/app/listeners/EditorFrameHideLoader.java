/*
 * Hides the custom loading dialog of ChooseEditorFrameActivityNew when run as a zero-argument
 * Kotlin callback.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorFrameHideLoader extends Lambda implements Function0 {
    public final ChooseEditorFrameActivityNew editorActivity;

    public EditorFrameHideLoader(ChooseEditorFrameActivityNew editorActivity) {
        super(0);
        this.editorActivity = editorActivity;
    }

    @Override
    public final Object invoke() {
        // Hiding the dialog is the only effect; no other activity state changes before Unit is
        // returned.
        this.editorActivity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
