/*
 * A Kotlin one-argument callback for the partnership screen that ignores its argument, hides the
 * custom dialog and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.PartnershipWithUsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PartnershipCallback extends Lambda implements Function1 {

    public final PartnershipWithUsActivity activity;

    public PartnershipCallback(PartnershipWithUsActivity partnershipwithusactivity) {
        // The 1 passed to Lambda is its arity, matching Function1.
        super(1);
        activity = partnershipwithusactivity;
    }

    @Override
    public final Object invoke(Object obj) {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
