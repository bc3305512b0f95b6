/*
 * Shared one-argument Kotlin function object that takes a String and returns Unit without using
 * it.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores the given string.
 */
public final class NoOpStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(String value) {
        // A null argument still throws here, though the value is otherwise ignored.
        Intrinsics.checkNotNullParameter(value, "it");
        return Unit.INSTANCE;
    }
}
