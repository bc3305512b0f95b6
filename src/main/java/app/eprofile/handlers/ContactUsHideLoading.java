/*
 * Hides ContactUsDetailsActivity's custom loading view from either callback shape. It can be
 * called with no argument, or with a non-null String whose content is ignored. This lets one type
 * serve where either a Function0 or a Function1 of String is expected.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactUsHideLoading extends Lambda implements Function0, Function1 {
    public final ContactUsDetailsActivity activity;

    public ContactUsHideLoading(ContactUsDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object it) {
        // A null or non-String argument throws before the view is hidden.
        Intrinsics.checkNotNullParameter((String) it, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
