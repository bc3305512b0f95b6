/*
 * A one-argument callback that only hides the video editor's custom dialog. The string must be
 * non-null and is otherwise ignored.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEditorCallback2 extends Lambda implements Function1 {
    public final Custom_VidAct2_Editor editor;

    public VideoEditorCallback2(Custom_VidAct2_Editor editor) {
        super(1);
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-String argument throws here, before the dialog is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.editor.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
