/*
 * Shared zero-argument callback that does nothing except return Unit, usable wherever a Function0
 * is required.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction5 extends Lambda  implements Function0 {
    public static final NoOpAction5 INSTANCE = new NoOpAction5();

    public NoOpAction5() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
