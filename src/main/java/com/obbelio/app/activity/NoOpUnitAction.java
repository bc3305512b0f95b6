/*
 * Do-nothing no-argument callback: invoke returns Unit with no side effects, and because it holds
 * no state the single INSTANCE can be reused by every caller.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction extends Lambda implements Function0 {
    public NoOpUnitAction() {
        super(0);
    }

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
