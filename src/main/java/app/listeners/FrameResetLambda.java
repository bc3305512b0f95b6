package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import wc.Intrinsics;
import wc.Lambda;
import vc.Function1;
import kc.Unit;

/**
 * Callback that closes the custom dialog whatever text it receives.
 */
public final class FrameResetLambda extends Lambda implements Function1 {

    public final CustomChooseFramePhotoActivity activity;

    public FrameResetLambda(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super();
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object invoke(Object message) {
        // A non-String argument fails this cast.
        Intrinsics.checkNotNullParameter((String) message, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
