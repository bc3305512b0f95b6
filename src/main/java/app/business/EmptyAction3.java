/*
 * A shared no-argument callback that does nothing and returns Unit, for callers that need a
 * Function0 with no effect.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction3 extends Lambda implements Function0 {
    public static final EmptyAction3 INSTANCE = new EmptyAction3();

    public EmptyAction3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
