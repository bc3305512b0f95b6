/*
 * Shared no-argument callback that does nothing and returns Unit; the private constructor leaves
 * INSTANCE as its only instance.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopCallback extends Lambda implements Function0 {
    public static final NoopCallback INSTANCE = new NoopCallback();

    private NoopCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
