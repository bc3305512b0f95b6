/*
 * Pair of callbacks for HomeFragment. The no-argument form shows the fragment's
 * businessPopupDialog only while the fragment is visible, and the string form only hides its
 * progress indicator.
 */
package app.business;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogHandler extends Lambda<Unit> implements Function1<String, Unit>, Function0<Unit> {
    public final HomeFragment fragment;

    public DialogHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // When the fragment is hidden or detached nothing is shown, and businessPopupDialog need
        // not be set.
        if (fragment.isVisible()) {
            Dialog dialog = fragment.businessPopupDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(String s) {
        Intrinsics.checkNotNullParameter(s, "it");
        fragment.hideProgress();
        return Unit.INSTANCE;
    }
}
