/*
 * No-argument callback that returns Unit without doing anything; the one static INSTANCE is shared
 * because it holds no state.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction52 extends Lambda implements Function0 {
    public static final NoOpAction52 INSTANCE = new NoOpAction52();

    public NoOpAction52() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
