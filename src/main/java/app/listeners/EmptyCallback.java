/*
 * A shared no-argument callback that does nothing and returns Unit; since it holds no state, the
 * static instance can serve every caller.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback instance = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
