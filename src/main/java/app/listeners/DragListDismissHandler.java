/*
 * Callback for ChooseFrameDragListActivity that hides the activity's custom dialog however it is
 * invoked: with no argument, or with a String argument.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseFrameDragListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DragListDismissHandler extends Lambda implements Function0, Function1 {

    public final ChooseFrameDragListActivity activity;

    public DragListDismissHandler(ChooseFrameDragListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p0) {
        // The String's content is not used, but a null argument throws here before the dialog is
        // hidden.
        Intrinsics.checkNotNullParameter((String) p0, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
