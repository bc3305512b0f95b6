/*
 * Adapts a CustomChooseFramePhotoActivity into a Kotlin callback that hides its custom dialog. It
 * can be used as either a zero- or one-argument function, and both invoke methods do the same
 * thing and return Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CustomChooseFrameRefreshLambda extends Lambda implements Function1, Function0 {
    public final CustomChooseFramePhotoActivity activity;

    public CustomChooseFrameRefreshLambda(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        // The declared arity is 0 even though invoke(Object) is also supported.
        super(0);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
