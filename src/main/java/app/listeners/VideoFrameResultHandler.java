package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

/**
 * Any string result only hides the activity's custom dialog; the string itself is not used.
 */
public final class VideoFrameResultHandler extends wc.i_2 implements vc.l_2 {

    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameResultHandler(CustomChooseVideoFrameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        String it = ((String) o);
        wc.h_2.f(it, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
