/*
 * Zero-argument callback whose invoke does nothing and returns Unit; HideRecyclerAction passes it
 * as a dialog follow-up.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction7 extends Lambda implements Function0 {
    /**
     * Holds no state, so the one static INSTANCE can be shared.
     */
    public static final NoOpAction7 INSTANCE = new NoOpAction7();

    public NoOpAction7() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
