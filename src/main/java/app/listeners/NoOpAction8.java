/*
 * Holds one shared instance of a no-argument function that does nothing and returns Unit, for
 * callers that need a callback but no action.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction8 extends Lambda implements Function0 {
    public NoOpAction8() {
        super(0);
    }

    public static final NoOpAction8 instance = new NoOpAction8();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
