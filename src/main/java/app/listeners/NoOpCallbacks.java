/*
 * Two shared callbacks that do nothing and return Unit, callable with no argument or with one. The
 * one-argument form still casts its argument to String and checks it, so a non-String throws
 * ClassCastException and null fails the check.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NoOpCallbacks extends Lambda implements Function0, Function1 {
    public static final NoOpCallbacks instance;
    public static final NoOpCallbacks altInstance;

    static {
        instance = new NoOpCallbacks();
        altInstance = new NoOpCallbacks();
    }

    public NoOpCallbacks() {
        super(0);
    }

    @Override
    public Object invoke(Object s) {
        Intrinsics.checkNotNullParameter((String) s, "it");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
