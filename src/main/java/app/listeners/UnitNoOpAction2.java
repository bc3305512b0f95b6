/*
 * Zero-argument Kotlin function that does nothing and returns Unit; the static instance can be
 * passed wherever a Function0 is needed.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitNoOpAction2 extends Lambda implements Function0 {
    public static final UnitNoOpAction2 instance = new UnitNoOpAction2();

    public UnitNoOpAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
