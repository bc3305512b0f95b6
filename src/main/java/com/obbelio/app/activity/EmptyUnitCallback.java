package com.obbelio.app.activity;

import kc.Unit;

/**
 * Callback that does nothing and holds no state, so the single INSTANCE can be shared.
 */
public final class EmptyUnitCallback extends wc.Lambda implements vc.Function0 {
    public static final EmptyUnitCallback INSTANCE = new EmptyUnitCallback();

    public EmptyUnitCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
