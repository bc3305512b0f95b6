/*
 * Two shared instances of a function that can be called with no argument or with one string. Both
 * forms return Unit and have no other effect.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda implements Function0, Function1 {
    public NoOpStringCallback() {
        super(0);
    }

    public static final NoOpStringCallback altInstance = new NoOpStringCallback();

    public static final NoOpStringCallback instance = new NoOpStringCallback();

    @Override
    public Object invoke(Object obj) {
        // The one-argument form still throws when its argument is not a String or is null.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
