/*
 * A callback that does nothing and returns Unit; ShimmerStopAction hands its shared INSTANCE to
 * the no-internet dialog.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction6 extends Lambda implements Function0 {
    public NoOpAction6() {
        super(0);
    }

    public static final NoOpAction6 INSTANCE = new NoOpAction6();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
