/*
 * A one-argument Kotlin function for AddCatelogsActivity. When it is invoked with a string, it
 * closes the activity's dialog and then calls setCustomDialogVisible(false). It returns Unit and
 * keeps no state apart from the activity it was built with.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddCatelogsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCatelogsDismissCallback extends Lambda implements Function1 {
    public final AddCatelogsActivity activity;

    public AddCatelogsDismissCallback(AddCatelogsActivity addCatelogsActivity) {
        super(1);
        this.activity = addCatelogsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws on a non-String argument and the check throws on null, both before
        // either dialog call runs.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.dialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
