package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

/**
 * Its only job is hiding the photo chooser's custom dialog, with nothing else shown.
 */
public final class ProgressHideCallback extends wc.i_2 implements vc.a_2 {

    public final CustomChooseFramePhotoActivity activity;

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    public ProgressHideCallback(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super();
        this.activity = customChooseFramePhotoActivity;
    }
}
