/*
 * Callback taking a non-null String message that only hides HomeFragment's progress indicator; the
 * message itself is not used.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
    public final HomeFragment owner;

    public DismissDialogAction(final HomeFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object message) {
        Intrinsics.checkNotNullParameter((String) message, "it");
        this.owner.hideProgress();
        return Unit.INSTANCE;
    }
}
