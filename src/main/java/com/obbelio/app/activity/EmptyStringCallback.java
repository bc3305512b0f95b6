/*
 * A do-nothing one-argument callback: invoke ignores its argument and returns Unit, and the shared
 * static instance spares callers from creating new objects.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringCallback extends Lambda implements Function1 {
    public static final EmptyStringCallback instance = new EmptyStringCallback();

    public EmptyStringCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
