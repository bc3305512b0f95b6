/*
 * One shared zero-argument Kotlin function object whose invoke does nothing but return Unit, used
 * where a callback must be supplied.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback4 extends Lambda implements Function0 {
    public static final NoOpCallback4 INSTANCE = new NoOpCallback4();

    public NoOpCallback4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
