/*
 * A single shared instance of an empty no-argument callback. invoke only returns Unit.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback6 extends Lambda implements Function0 {
    public NoOpCallback6() {
        super(0);
    }

    public static final NoOpCallback6 instance = new NoOpCallback6();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
