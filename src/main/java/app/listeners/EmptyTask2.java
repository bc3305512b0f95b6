/*
 * No-op Function0 whose invoke does no work and returns Unit.INSTANCE; the static instance lets
 * callers reuse one object.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyTask2 extends Lambda implements Function0 {
    public static final EmptyTask2 instance = new EmptyTask2();

    public EmptyTask2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
