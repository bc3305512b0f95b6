/*
 * A no-argument action that reloads HomeFragment's data by calling loadHomeData on the fragment
 * given at construction; it does nothing else.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissBottomSheetAction extends Lambda implements Function0 {
    public final HomeFragment host;

    @Override
    public final Object invoke() {
        HomeFragment fragment = this.host;
        fragment.loadHomeData();
        return Unit.INSTANCE;
    }

    public DismissBottomSheetAction(HomeFragment homeFragment) {
        super(0);
        this.host = homeFragment;
    }
}
