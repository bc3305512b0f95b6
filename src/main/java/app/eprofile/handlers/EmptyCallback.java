/*
 * No-argument callback that does nothing and returns Unit. The shared INSTANCE can be passed
 * wherever a Function0 is required.
 */
package app.eprofile.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda implements Function0 {
    public EmptyCallback() {
        super(0);
    }

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
