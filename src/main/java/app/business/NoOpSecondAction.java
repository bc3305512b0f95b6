/*
 * Singleton no-argument callback that only returns Unit, for places that need a Function0 with no
 * effect.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpSecondAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpSecondAction INSTANCE = new NoOpSecondAction();

    NoOpSecondAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
