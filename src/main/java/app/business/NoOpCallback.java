/*
 * Zero-argument callback that does nothing and returns Unit. Its single shared INSTANCE fills
 * places that require a callback.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public NoOpCallback() {
        super(0);
    }

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
