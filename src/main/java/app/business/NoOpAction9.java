/*
 * A shared no-argument callback that does nothing and returns Unit, for callers that need a
 * Function0 with no effect.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction9 extends Lambda implements Function0 {
    public static final NoOpAction9 INSTANCE = new NoOpAction9();

    public NoOpAction9() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
