/*
 * One-argument callback that hides the partnership form's loading dialog when a string result
 * arrives. The string's content does not change what happens.
 */
package app.listeners;

import com.obbelio.app.activity.PartnershipWithUsFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PartnershipHideLoaderCallback extends Lambda implements Function1 {
    public final PartnershipWithUsFormActivity activity;

    public PartnershipHideLoaderCallback(PartnershipWithUsFormActivity partnershipWithUsFormActivity) {
        super(1);
        this.activity = partnershipWithUsFormActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The string must be non-null: a null throws before setCustomDialogVisible(false) runs,
        // leaving the loader on screen.
        Intrinsics.checkNotNullParameter(str, "it");
        PartnershipWithUsFormActivity partnershipWithUsFormActivity = this.activity;
        partnershipWithUsFormActivity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
