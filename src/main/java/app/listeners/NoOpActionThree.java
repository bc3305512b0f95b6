/*
 * A zero-argument Kotlin function that does nothing and returns Unit; the single shared INSTANCE
 * is built once in the static initializer.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionThree extends Lambda implements Function0 {

    public static final NoOpActionThree INSTANCE;

    public NoOpActionThree() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpActionThree();
    }

}
