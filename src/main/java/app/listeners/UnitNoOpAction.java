package app.listeners;

import core.Unit;
import functions.Function0;
import intrinsics.Lambda;

/**
 * Does nothing and returns Unit. One shared stateless instance is reused.
 */
public final class UnitNoOpAction extends Lambda implements Function0 {
    public static final UnitNoOpAction instance = new UnitNoOpAction();

    public UnitNoOpAction() {
        super();
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
