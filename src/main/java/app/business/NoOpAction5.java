/*
 * Stateless singleton callback that does nothing. ResetViewsAction passes it to the no-internet
 * dialog.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction5 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction5 INSTANCE = new NoOpAction5();

    NoOpAction5() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
