/*
 * Stateless no-argument callback that does nothing and returns Unit; because it holds no state,
 * the single INSTANCE can be shared.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public NoOpAction() {
        super(0);
    }

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
