package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

/**
 * Ends the loading state; the received string is not used beyond the check.
 */
public final class LoadingStateHandler extends wc.i_2 implements vc.l_2 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public LoadingStateHandler(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super();
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object c(Object obj) {
        String isLoading = (String) obj;
        CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivity = this.activity;
        wc.h_2.f(isLoading, "it");
        // Only hides the loading dialog; the string's value changes nothing.
        customPhotoFrameEditorActivity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
