/*
 * One-argument Kotlin function that hides the video editor's loading dialog. Its argument is not
 * read but must be a non-null String, or it throws before the dialog changes.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VidEditorHideLoader extends Lambda implements Function1 {
    
    public final Custom_VidAct2_Editor editor;

    public VidEditorHideLoader(Custom_VidAct2_Editor editor) {
        super(1);

        this.editor = editor;
    }

    @Override
    public final Object invoke(Object p0) {

        Intrinsics.checkNotNullParameter((String) p0, "it");

        editor.setCustomDialogVisible(false);

        return Unit.INSTANCE;
    }

}
