/*
 * A no-argument callback that closes the add-catalogs screen's dialog, then hides the activity's
 * progress overlay and returns Unit to its Kotlin caller.
 */
package app.eprofile.handlers;

import android.app.Dialog;
import com.obbelio.app.eprofile.AddCatelogsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCatalogsDismissHandler extends Lambda implements Function0 {
    public final AddCatelogsActivity activity;

    public AddCatalogsDismissHandler(AddCatelogsActivity addCatelogsActivity) {
        super(0);
        this.activity = addCatelogsActivity;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.activity.dialog;
        // Throws NullPointerException if the activity's dialog was never created, and then the
        // overlay stays shown.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
