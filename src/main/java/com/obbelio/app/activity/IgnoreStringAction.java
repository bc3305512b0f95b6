/*
 * Shared single instance of a one-argument callback that accepts a String and discards it.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStringAction extends Lambda implements Function1 {
    public IgnoreStringAction() {
        super(1);
    }

    public static final IgnoreStringAction instance = new IgnoreStringAction();

    @Override // Function1
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast, and a null one fails the check.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
