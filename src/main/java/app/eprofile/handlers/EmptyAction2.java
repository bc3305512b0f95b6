/*
 * Stateless no-argument callback that does nothing and returns Unit, shared through one instance.
 */
package app.eprofile.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction2 extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Code outside this package can only use this instance.
     */
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    EmptyAction2() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
