/*
 * Stateless no-argument Kotlin function that does nothing and returns Unit, usable wherever a
 * Function0 with no effect is required.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyActionLambda extends Lambda implements Function0 {
    /**
     * The class holds no state, so this one shared object can serve every caller.
     */
    public static final EmptyActionLambda instance = new EmptyActionLambda();

    public EmptyActionLambda() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
