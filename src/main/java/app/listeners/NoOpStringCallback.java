package app.listeners;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.internal.Intrinsics;
import app.internal.Lambda;

/**
 * The two instances behave the same. invoke(obj) only casts and null-checks, so a non-String
 * argument throws ClassCastException.
 */
public final class NoOpStringCallback extends Lambda implements Function0, Function1 {
    public static final NoOpStringCallback altInstance = new NoOpStringCallback();

    public static final NoOpStringCallback instance = new NoOpStringCallback();

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
