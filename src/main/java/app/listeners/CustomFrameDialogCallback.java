/*
 * Callback for the custom photo chooser, with one path per arity. The no-argument form hides the
 * loading dialog. The one-argument form needs a non-null string it does not read, and dismisses
 * previewDialog, which must be set or the call throws.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CustomFrameDialogCallback extends Lambda implements Function0, Function1 {

    public final CustomChooseFramePhotoActivity activity;

    public CustomFrameDialogCallback(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(0);

        this.activity=customChooseFramePhotoActivity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((String) object, "it");
        Intrinsics.checkNotNull(activity.previewDialog);
        activity.previewDialog.dismiss();
        return Unit.INSTANCE;
    }
}
