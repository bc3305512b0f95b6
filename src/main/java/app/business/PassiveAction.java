/*
 * Zero-argument callback whose invoke does nothing and returns Unit, with no side effects.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PassiveAction extends Lambda implements Function0 {
    /**
     * Holds no state, so the one static INSTANCE can be shared by every caller.
     */
    public static final PassiveAction INSTANCE = new PassiveAction();

    public PassiveAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
