/*
 * String callback for AccountFragment that checks its argument is non-null, ignores it, and only
 * hides the fragment's progress indicator.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final AccountFragment fragment;

    public RetryHandler(AccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String s) {
        Intrinsics.checkNotNullParameter(s, "it");
        fragment.hideProgress();
        return Unit.INSTANCE;
    }
}
