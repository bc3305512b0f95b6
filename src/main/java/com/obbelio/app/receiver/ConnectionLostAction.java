/*
 * Kotlin no-argument function object with a shared INSTANCE; invoking it does nothing and returns
 * Unit, giving callers a callback with no effect.
 */
package com.obbelio.app.receiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionLostAction extends Lambda implements Function0 {
    public static final ConnectionLostAction INSTANCE = new ConnectionLostAction();

    public ConnectionLostAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
