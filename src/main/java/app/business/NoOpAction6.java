package app.business;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Shared callback that does nothing. ShimmerStopAction hands it to the no-internet dialog.
 */
public final class NoOpAction6 extends Lambda implements Function0 {
    public static final NoOpAction6 INSTANCE = new NoOpAction6();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
