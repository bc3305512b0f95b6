/*
 * Zero-argument callback that does nothing and returns Unit; the shared INSTANCE serves wherever
 * an empty action is expected.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyTask extends Lambda implements Function0 {
    public EmptyTask() {
        super(0);
    }

    public static final EmptyTask INSTANCE = new EmptyTask();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
