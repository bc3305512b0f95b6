/*
 * Error callback for PremiumActivity. It checks that the String argument is non-null, ignores its
 * content and hides the activity's progress dialog without showing any message.
 */
package app.listeners;

import com.obbelio.app.activity.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumErrorHandler extends Lambda implements Function1 {
    public final PremiumActivity activity;

    public PremiumErrorHandler(PremiumActivity activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((String) p0, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
