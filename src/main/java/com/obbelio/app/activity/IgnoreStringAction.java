package com.obbelio.app.activity;

import kc.Unit;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * Shared callback that discards its string, though a null argument still throws.
 */
public final class IgnoreStringAction extends Lambda implements Function1 {
    public static final IgnoreStringAction instance = new IgnoreStringAction();

    @Override // vc.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
