/*
 * A shared no-argument callback that does nothing and returns Unit; DismissAndNavigateAction
 * passes it to the no-internet dialog as its action.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements Function0 {
    public static final UnitAction INSTANCE = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
