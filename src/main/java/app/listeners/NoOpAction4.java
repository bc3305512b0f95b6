/*
 * Function that does nothing: both the no-argument and the one-argument invoke return Unit with no
 * side effects.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction4
extends Lambda
implements Function0,
Function1 {
    /**
     * The two shared instances behave identically; super(1) declares arity one even though the
     * zero-argument form is also implemented.
     */
    public static final NoOpAction4 instance = new NoOpAction4();
    public static final NoOpAction4 ignoredInstance = new NoOpAction4();

    public NoOpAction4() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
