/*
 * Ends HomeFragment's progress indicator when a request settles without data. The no-argument
 * invoke also opens the no-internet dialog with a callback that does nothing further. The
 * one-argument invoke takes a non-null String and only hides progress.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessRetryCallback extends Lambda implements Function1, Function0 {
    public final HomeFragment owner;

    @Override
    public Object invoke() {
        this.owner.hideProgress();
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, NoOpCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        // The string is cast and null-checked but never shown.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.owner.hideProgress();
        return Unit.INSTANCE;
    }

    public BusinessRetryCallback(HomeFragment homeFragment) {
        super(1);
        this.owner = homeFragment;
    }
}
