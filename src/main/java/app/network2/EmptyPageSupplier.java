/*
 * Zero-argument Kotlin function object that does nothing and returns Unit, with one shared
 * instance kept in the static field.
 */
package app.network2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyPageSupplier extends Lambda implements Function0 {
    public EmptyPageSupplier() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }

    public static final EmptyPageSupplier instance = new EmptyPageSupplier();

    @Override
    public final Object invoke() {
        // Always returns the same Unit.INSTANCE value.
        return Unit.INSTANCE;
    }
}
