package app.business;

import kc.Unit;
import vc.Function0;
import wc.Lambda;

/**
 * This only reloads the owning HomeFragment's home data.
 */
public final class DismissBottomSheetAction extends Lambda implements Function0 {
    public final HomeFragment host;

    @Override
    public final Object invoke() {
        HomeFragment fragment = this.host;
        fragment.loadHomeData();
        return Unit.INSTANCE;
    }

    public DismissBottomSheetAction(HomeFragment homeFragment) {
        super();
        this.host = homeFragment;
    }
}
