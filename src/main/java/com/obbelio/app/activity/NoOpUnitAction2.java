/*
 * Zero-argument Kotlin function that only returns Unit, with one shared static instance; it
 * behaves exactly like EmptyAction.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction2 extends Lambda implements Function0 {
    public static final NoOpUnitAction2 instance = new NoOpUnitAction2();

    public NoOpUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
