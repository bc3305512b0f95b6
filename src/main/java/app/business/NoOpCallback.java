package app.business;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Stateless callback that does nothing. It exists where a Function0 is required but no action is
 * wanted, so one shared instance is enough.
 */
public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override // vc.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
