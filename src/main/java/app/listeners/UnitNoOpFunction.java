package app.listeners;

import core.Unit;
import functions.Function0;
import intrinsics.Lambda;

/**
 * Does nothing and returns Unit. It holds no state, so one shared instance serves all callers.
 */
public final class UnitNoOpFunction extends Lambda implements Function0 {
    public static final UnitNoOpFunction instance = new UnitNoOpFunction();

    public UnitNoOpFunction() {
        super();
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
