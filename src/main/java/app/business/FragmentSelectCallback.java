/*
 * Kotlin function object given a String that only hides BusinessListFragment's progress indicator;
 * the string's content is ignored.
 */
package app.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentSelectCallback extends Lambda implements Function1 {
    public final BusinessListFragment fragment;

    public FragmentSelectCallback(BusinessListFragment businessListFragment) {
        super(1);
        this.fragment = businessListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws before progress is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.fragment.hideProgress();
        return Unit.INSTANCE;
    }
}
