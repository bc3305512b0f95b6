/*
 * One shared no-argument function whose invoke does nothing but return Unit, for use as an empty
 * callback.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionAlt extends Lambda implements Function0 {
    public NoOpActionAlt() {
        super(0);
    }

    public static final NoOpActionAlt instance = new NoOpActionAlt();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
