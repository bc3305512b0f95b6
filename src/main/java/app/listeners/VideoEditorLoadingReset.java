/*
 * Zero-argument callback that clears the loading state of Custom_VidAct2_Editor when invoked,
 * returning Unit with no other effect.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoEditorLoadingReset extends Lambda implements Function0 {
    public final Custom_VidAct2_Editor editor;

    public VideoEditorLoadingReset(Custom_VidAct2_Editor editor) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        editor.setLoading(false);
        return Unit.INSTANCE;
    }
}
