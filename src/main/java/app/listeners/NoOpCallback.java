/*
 * A zero-argument Kotlin function that does nothing and returns Unit; its single shared instance
 * can be passed wherever such a callback is required.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback instance = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
