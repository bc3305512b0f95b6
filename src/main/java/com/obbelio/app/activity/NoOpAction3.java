package com.obbelio.app.activity;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Shared callback that does nothing and returns Unit.
 */
public final class NoOpAction3 extends Lambda implements Function0 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
