/*
 * Shared do-nothing zero-argument callback; RefreshAction3 passes its INSTANCE to the no-internet
 * dialog, and invoke only returns Unit.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction8 extends Lambda<Object> implements Function0<Object> {
	public static final NoOpAction8 INSTANCE = new NoOpAction8();

	public NoOpAction8() {
		super(0);
	}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
