/*
 * Shared single instance of a no-argument callback that does nothing and returns Unit, for callers
 * that must pass some action.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction4 extends Lambda implements Function0 {
    public NoOpAction4() {
        super(0);
    }

    public static final NoOpAction4 instance = new NoOpAction4();

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
