/*
 * A callback that does nothing and returns Unit; RefreshAction2 passes its shared INSTANCE to the
 * no-internet dialog as that dialog's callback.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public EmptyAction() {
        super(0);
    }

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
