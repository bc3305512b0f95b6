/*
 * A one-argument callback that hides the activity's custom dialog when a String result arrives;
 * the string itself is only checked for null.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoSelectedHandler extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    public PhotoSelectedHandler(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomChooseFramePhotoActivity activity = this.activity;
        // Input that is not a String throws ClassCastException, and a null fails the check, both
        // before the dialog is hidden.
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
