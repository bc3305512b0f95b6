/*
 * A single shared zero-argument Kotlin callback that does nothing and returns Unit, for places
 * that need a Function0 with no effect.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitLambda extends Lambda implements Function0 {
    public static final NoOpUnitLambda INSTANCE = new NoOpUnitLambda();

    public NoOpUnitLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
