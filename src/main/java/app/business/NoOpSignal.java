/*
 * A stateless no-argument action whose invoke only returns Unit, exposed as one shared INSTANCE so
 * callers need not allocate it.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpSignal extends Lambda implements Function0 {
    public NoOpSignal() {
        super(0);
    }

    public static final NoOpSignal INSTANCE = new NoOpSignal();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
