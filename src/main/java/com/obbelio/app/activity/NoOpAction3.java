/*
 * Zero-argument callback that does nothing and returns Unit; the single shared INSTANCE serves any
 * caller needing an empty action.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction3 extends Lambda implements Function0 {
    public NoOpAction3() {
        super(0);
    }

    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
