/*
 * Zero-argument Kotlin function that does nothing and returns Unit; the static instance can be
 * passed wherever a Function0 is needed.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitNoOpAction extends Lambda implements Function0 {
    public static final UnitNoOpAction instance = new UnitNoOpAction();

    public UnitNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
