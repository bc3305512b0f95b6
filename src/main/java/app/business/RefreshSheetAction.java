/*
 * Callback bound to a HomeFragment that hides the fragment's progress indicator, whether it is
 * invoked with no argument or with one String argument.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshSheetAction extends Lambda implements Function0, Function1 {
    public final HomeFragment owner;

    public RefreshSheetAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.owner.hideProgress();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The String must be non-null, but its text is ignored; only hideProgress runs.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.owner.hideProgress();
        return Unit.INSTANCE;
    }
}
