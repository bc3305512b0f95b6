package app.business;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Shared callback that does nothing. RefreshAction2 hands it to the no-internet dialog.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
