/*
 * Orders DynamicFrameListItem values. The first item and the list in keysRef go to j, and i takes
 * the second item, the same list and j's result to produce the return value.
 */
package app.listeners;

import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Ref;

import java.util.Comparator;
import java.util.List;

public final class ItemRankComparator<T> implements Comparator {
    /**
     * Its element is cast to List on each comparison. An element of any other type throws a
     * ClassCastException while sorting.
     */
    public final Ref.ObjectRef keysRef;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer j;
        j = androidx.activity.result.d_2.j((DynamicFrameListItem) obj, (List) this.keysRef.element);
        return android.support.v4.media.b_2.i((DynamicFrameListItem) obj2, (List) this.keysRef.element, j);
    }

    public ItemRankComparator(Ref.ObjectRef keysRef) {
        this.keysRef = keysRef;
    }
}
