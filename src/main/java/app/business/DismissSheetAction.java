/*
 * Zero-argument callback bound to a HomeFragment that, when invoked, asks that fragment to update
 * its device token and returns Unit.
 */
package app.business;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAction extends Lambda implements Function0 {
    public final HomeFragment owner;

    /**
     * The fragment is held for the callback's lifetime, so an invocation always calls into this
     * same instance.
     */
    public DismissSheetAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeFragment homeFragment = this.owner;
        BottomSheetDialog bottomSheetDialog = HomeFragment.businessBottomSheet;
        homeFragment.updateDeviceToken();
        return Unit.INSTANCE;
    }
}
