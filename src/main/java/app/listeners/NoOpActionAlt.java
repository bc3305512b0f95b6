package app.listeners;

import app.core.Unit;
import app.functions.Function0;
import app.internal.Lambda;

/**
 * A shared instance; invoke does nothing and returns Unit.
 */
public final class NoOpActionAlt extends Lambda implements Function0 {
    public static final NoOpActionAlt instance = new NoOpActionAlt();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
