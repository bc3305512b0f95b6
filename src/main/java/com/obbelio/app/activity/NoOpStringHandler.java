/*
 * One-argument callback that ignores its string and returns Unit, shared through INSTANCE.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringHandler extends Lambda implements Function1 {
    public NoOpStringHandler() {
        super(1);
    }

    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    @Override
    public final Object invoke(Object obj) {
        // The cast and null check still run, so a non-string argument or null throws.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
