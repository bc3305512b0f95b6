package app.listeners;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import java.util.Objects;

public final class VideoEditorDismissTask extends wc.i_2 implements vc.a_2 {

    public final Custom_VidAct2_Editor activity;

    public VideoEditorDismissTask(Custom_VidAct2_Editor activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object a() {
        g.j_2 dialog = this.activity.builtDialog;
        // A null builtDialog throws here instead of being skipped, so the dialog must exist before
        // this runs.
        Objects.requireNonNull(dialog);

        dialog.dismiss();
        return kc.i_2.a;
    }
}
