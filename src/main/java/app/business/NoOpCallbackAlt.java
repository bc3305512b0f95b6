package app.business;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Stateless callback that does nothing and always returns Unit. A single shared instance is used.
 */
public final class NoOpCallbackAlt extends Lambda implements Function0 {
    public static final NoOpCallbackAlt INSTANCE = new NoOpCallbackAlt();

    @Override // vc.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
