package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

/**
 * Hides the activity's progress dialog only when built with hideProgress true. Otherwise a() does
 * nothing but return.
 */
public final class SaveEditorHideTask extends wc.i_2 implements vc.a_2 {

    public final boolean hideProgress;
    public final CustomSaveEditorActivity activity;

    public SaveEditorHideTask(CustomSaveEditorActivity activity, boolean hideProgress) {
        super();
        this.hideProgress = hideProgress;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        if (this.hideProgress) {
            this.activity.setCustomDialogVisible(false);
        }

        return kc.i_2.a;
    }
}
