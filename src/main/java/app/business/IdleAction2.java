/*
 * Zero-argument callback whose invoke does nothing except return Unit.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleAction2 extends Lambda implements Function0 {
    /**
     * Holds no state, so the one static INSTANCE can be shared.
     */
    public static final IdleAction2 INSTANCE = new IdleAction2();

    public IdleAction2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
