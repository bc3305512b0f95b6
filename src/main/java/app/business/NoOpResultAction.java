/*
 * Stateless zero-argument callback that does nothing and returns Unit; the INSTANCE singleton lets
 * callers reuse one object.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultAction extends Lambda<Object> implements Function0<Object> {
	public static final NoOpResultAction INSTANCE = new NoOpResultAction();

	public NoOpResultAction() {
		super(0);
	}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
