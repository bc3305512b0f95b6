/*
 * Shared no-argument callback whose invoke does nothing but return Unit; INSTANCE is the one to
 * reuse.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
