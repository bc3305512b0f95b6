/*
 * Zero-argument callback that dismisses the video editor's builtDialog and returns Unit.
 */
package app.listeners;

import android.app.Dialog;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoEditorDismissTask extends Lambda implements Function0 {

    public final Custom_VidAct2_Editor activity;

    public VideoEditorDismissTask(Custom_VidAct2_Editor activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.activity.builtDialog;
        // The dialog must exist before this runs; a null builtDialog throws instead of being
        // skipped.
        Objects.requireNonNull(dialog);

        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
