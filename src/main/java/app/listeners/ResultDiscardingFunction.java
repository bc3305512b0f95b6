/*
 * Kotlin function that accepts a MusicResponse and discards it, returning Unit; the no-argument
 * form also returns Unit. Both static instances are stateless and interchangeable.
 */
package app.listeners;

import app.model.MusicResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultDiscardingFunction extends Lambda implements Function0, Function1 {
    public static final ResultDiscardingFunction resultDiscardingFunction = new ResultDiscardingFunction();
    public static final ResultDiscardingFunction resultDiscardingFunctionAlt = new ResultDiscardingFunction();

    public ResultDiscardingFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument throws NullPointerException and a non-MusicResponse throws
        // ClassCastException; otherwise the response is ignored.
        Intrinsics.checkNotNullParameter((MusicResponse) obj, "it");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
