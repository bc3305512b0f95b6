/*
 * Function1 callback that takes a String message, fails its parameter check on null, and otherwise
 * only hides the progress on the bound HomeFragment, ignoring the message text, then returns Unit.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback2 extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object message) {
        Intrinsics.checkNotNullParameter((String) message, "it");
        this.fragment.hideProgress();
        return Unit.INSTANCE;
    }

    public RefreshCallback2(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final HomeFragment fragment;
}
