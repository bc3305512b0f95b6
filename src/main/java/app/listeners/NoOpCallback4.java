/*
 * Shared no-argument callback that does nothing and returns Unit. Its single instance is built
 * once in the static initializer, so callers can reuse it.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback4 extends Lambda implements Function0 {
    public static final NoOpCallback4 instance;

    public NoOpCallback4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }


    static {
        NoOpCallback4 callback = new NoOpCallback4();
        instance = callback;
    }
}
