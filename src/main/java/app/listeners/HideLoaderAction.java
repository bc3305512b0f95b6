package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

/**
 * Hides the activity's custom dialog when invoked and returns kc.i_2.a.
 */
public final class HideLoaderAction extends wc.i_2 implements vc.a_2 {
    public final CustomChooseVideoFrameActivity activity;

    public HideLoaderAction(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        super();
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
