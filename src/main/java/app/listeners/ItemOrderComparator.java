/*
 * Compares two DynamicFrameListItem values. It passes each one, with the list currently held in
 * keysRef, to the helpers j and i, and returns i's result as the comparison.
 */
package app.listeners;

import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Ref;

import java.util.Comparator;
import java.util.List;

public final class ItemOrderComparator<T> implements Comparator {
    /**
     * Read again on every compare call, so a list stored in the reference later is used by later
     * comparisons.
     */
    public final Ref.ObjectRef keysRef;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer j;
        j = androidx.activity.result.d_2.j((DynamicFrameListItem) obj, (List) this.keysRef.element);
        return android.support.v4.media.b_2.i((DynamicFrameListItem) obj2, (List) this.keysRef.element, j);
    }

    public ItemOrderComparator(Ref.ObjectRef keysRef) {
        this.keysRef = keysRef;
    }
}
