/*
 * Callback usable with zero or one argument that ignores any input and returns Unit; the two
 * shared instances behave the same.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpTask extends Lambda implements Function1, Function0 {
    public NoOpTask() {
        super(1);
    }

    public static final NoOpTask INSTANCE = new NoOpTask();
    public static final NoOpTask SECOND_INSTANCE = new NoOpTask();

    @Override
    public Object invoke(Object p) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
