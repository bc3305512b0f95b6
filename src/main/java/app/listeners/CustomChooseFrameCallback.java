/*
 * Callback usable with one string argument or with none. Both forms hide the activity's custom
 * dialog, but only when the flag given at construction is true; otherwise they just return Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomChooseFrameCallback extends Lambda<Unit> implements Function1<String, Unit>, Function0<Unit> {
    public final CustomChooseFramePhotoActivity activity;
    public final boolean flag;

    public CustomChooseFrameCallback(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, boolean flag) {
        super(1);
        this.flag = flag;
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public Unit invoke(String it) {
        // The string is only checked for null, and a null throws even when flag is false.
        Intrinsics.checkNotNullParameter(it, "it");
        if (this.flag) {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke() {
        if (this.flag) {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
