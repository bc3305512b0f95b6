package app.business;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Shared single-instance callback. Calling it has no effect.
 */
public final class NoOpSignal extends Lambda implements Function0 {
    public static final NoOpSignal INSTANCE = new NoOpSignal();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
