package com.obbelio.app.activity;

import kc.Unit;

/**
 * Callback that does nothing and holds no state, so the single INSTANCE can be shared.
 */
public final class NoOpUnitCallback extends wc.Lambda implements vc.Function0 {
    public static final NoOpUnitCallback INSTANCE = new NoOpUnitCallback();

    public NoOpUnitCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
