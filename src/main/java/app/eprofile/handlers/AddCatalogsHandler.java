/*
 * Callback object for AddCatelogsActivity. Whichever of its two invoke forms runs, it clears the
 * activity's custom dialog flag, and the one-argument form dismisses the activity's dialog first.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddCatelogsActivity;

import android.app.Dialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AddCatalogsHandler extends Lambda implements Function0, Function1 {
    public final AddCatelogsActivity activity;

    public AddCatalogsHandler(AddCatelogsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The no-argument form only clears the flag and leaves the dialog as it is.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast and null check make a non-String or null argument fail before any dialog is
        // touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
