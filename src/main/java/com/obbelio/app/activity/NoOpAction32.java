/*
 * No-argument callback with no effect that just returns Unit; its single static INSTANCE is reused
 * wherever an empty action fits.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction32 extends Lambda implements Function0 {
    public static final NoOpAction32 INSTANCE = new NoOpAction32();

    public NoOpAction32() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
