/*
 * A callback for the photo frame editor that hides the activity's custom dialog whether it is
 * invoked with one argument or with none. One instance can therefore fill a Function1 slot or a
 * Function0 slot. Both forms return Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameEditorCallback extends Lambda implements Function0, Function1 {

    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameEditorCallback(CustomPhotoFrameEditorActivityNew customphotoframeeditoractivitynew) {
        super(0);
        this.activity = customphotoframeeditoractivitynew;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
