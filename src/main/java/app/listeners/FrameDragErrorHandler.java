/*
 * Callback run on the frame drag list screen with a string that must be non-null; a null string
 * throws. Its only other effect is to hide the loading dialog.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseFrameDragListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameDragErrorHandler extends Lambda implements Function1 {
    public final ChooseFrameDragListActivity activity;

    public FrameDragErrorHandler(final ChooseFrameDragListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p1) {
        Intrinsics.checkNotNullParameter((String) p1, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
