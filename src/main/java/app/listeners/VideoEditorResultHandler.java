/*
 * String callback for the video editor activity that hides the activity's custom dialog. The
 * string must be non-null, but its value is not used.
 */
package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEditorResultHandler extends Lambda implements Function1 {
    public final Custom_VidAct2_Editor activity;

    public VideoEditorResultHandler(Custom_VidAct2_Editor editor) {
        super(1);
        this.activity = editor;

    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
