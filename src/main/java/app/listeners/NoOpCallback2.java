/*
 * A no-argument Kotlin function whose invoke only returns Unit. The single INSTANCE serves as an
 * empty action.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback2 extends Lambda implements Function0 {
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    public NoOpCallback2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
