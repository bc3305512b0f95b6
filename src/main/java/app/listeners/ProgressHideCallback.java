/*
 * A no-argument callback that hides the custom dialog of CustomChooseFramePhotoActivity and
 * returns Unit. It keeps the activity passed at construction for its whole life.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressHideCallback extends Lambda implements Function0 {

    public final CustomChooseFramePhotoActivity activity;

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public ProgressHideCallback(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(0);
        this.activity = customChooseFramePhotoActivity;
    }
}
