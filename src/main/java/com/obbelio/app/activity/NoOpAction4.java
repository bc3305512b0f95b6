package com.obbelio.app.activity;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * Shared callback that does nothing; callers reuse the single instance.
 */
public final class NoOpAction4 extends Lambda implements Function0 {
    public static final NoOpAction4 instance = new NoOpAction4();

    @Override // vc.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
