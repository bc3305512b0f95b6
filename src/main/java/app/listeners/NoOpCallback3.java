/*
 * Shared no-argument callback with no effect: invoking INSTANCE only returns Unit, for callers
 * that need a Function0 that does nothing.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback3 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpCallback3 INSTANCE = new NoOpCallback3();

    public NoOpCallback3() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
