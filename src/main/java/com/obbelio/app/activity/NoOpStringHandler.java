package com.obbelio.app.activity;

import kc.Unit;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * Shared callback that accepts a string and does nothing beyond rejecting null.
 */
public final class NoOpStringHandler extends Lambda implements Function1 {
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
