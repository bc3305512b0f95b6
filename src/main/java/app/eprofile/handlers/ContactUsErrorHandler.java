/*
 * A one-argument callback for the contact details screen. It checks that it was given a string,
 * then hides the progress overlay and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactUsErrorHandler extends Lambda implements Function1 {
    public final ContactUsDetailsActivity activity;

    public ContactUsErrorHandler(ContactUsDetailsActivity contactUsDetailsActivity) {
        super(1);
        this.activity = contactUsDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The message text is neither shown nor logged; only its non-null check matters here.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
