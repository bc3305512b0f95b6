/*
 * A do-nothing zero-argument callback that returns Unit, shared through INSTANCE wherever an
 * action is required but none is wanted.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallbackAlt extends Lambda implements Function0 {
    public NoOpCallbackAlt() {
        super(0);
    }

    public static final NoOpCallbackAlt INSTANCE = new NoOpCallbackAlt();

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
