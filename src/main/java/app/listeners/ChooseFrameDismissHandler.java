/*
 * Callback pair for ChooseFrameDragListActivity. The no-argument invoke shows the no-internet
 * dialog, passing PageIdMapper5.instance, and then hides the custom dialog. The one-argument
 * invoke takes a String and only hides the custom dialog.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ChooseFrameDragListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameDismissHandler extends Lambda implements Function1, Function0 {
    public final ChooseFrameDragListActivity activity;

    public ChooseFrameDismissHandler(ChooseFrameDragListActivity chooseFrameDragListActivity) {
        super(1);
        this.activity = chooseFrameDragListActivity;
    }

    @Override
    public Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, PageIdMapper5.instance);
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // The string's content is never read; only a null value throws here.
        Intrinsics.checkNotNullParameter(str, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
