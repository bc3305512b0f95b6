package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

/**
 * Hides the activity's progress dialog when the string result arrives. The string itself does not
 * change the outcome.
 */
public final class PhotoSelectedHandler extends wc.i_2 implements vc.l_2 {
    public final CustomChooseFramePhotoActivity activity;

    public PhotoSelectedHandler(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object c(Object obj) {
        CustomChooseFramePhotoActivity activity = this.activity;
        String it = (String) obj;
        wc.h_2.f(it, "it");
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
