/*
 * One-argument callback for AddCatelogsActivity that takes a String, requires it to be non-null
 * and only clears the activity's custom dialog flag; unlike AddCatalogsHandler, it does not
 * dismiss the activity's dialog.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddCatelogsActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AddCatalogsStringHandler extends Lambda implements Function1 {
    public final AddCatelogsActivity activity;

    public AddCatalogsStringHandler(AddCatelogsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
