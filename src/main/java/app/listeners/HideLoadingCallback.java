/*
 * No-argument callback that hides the video editor's custom loading dialog and returns Unit, for
 * use wherever a Kotlin Function0 is expected.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingCallback extends Lambda implements Function0 {

    public final Custom_VidAct2_Editor editor;

    public HideLoadingCallback(Custom_VidAct2_Editor editor
    ) {
        super(0);
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        editor.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
