/*
 * No-argument callback that hides ContactUsDetailsActivity's custom loading view and returns Unit,
 * for places that expect a Function0.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactUsHideLoadingAction extends Lambda implements Function0 {
    public final ContactUsDetailsActivity activity;

    public ContactUsHideLoadingAction(ContactUsDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
