package app.listeners;

import app.core.Unit;
import app.functions.Function0;
import app.internal.Lambda;

/**
 * A shared instance; invoke does nothing and returns Unit.
 */
public final class NoOpAction8 extends Lambda implements Function0 {
    public static final NoOpAction8 instance = new NoOpAction8();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
