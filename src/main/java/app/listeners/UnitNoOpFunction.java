/*
 * Zero-argument Kotlin function that does nothing and returns Unit; its single static instance can
 * be passed wherever a Function0 is needed.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitNoOpFunction extends Lambda implements Function0 {
    public static final UnitNoOpFunction instance = new UnitNoOpFunction();

    public UnitNoOpFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
