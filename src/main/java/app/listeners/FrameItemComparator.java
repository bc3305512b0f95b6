/*
 * Comparator that orders DynamicFrameListItem values with the help of a list held in a shared
 * Kotlin ObjectRef.
 */
package app.listeners;

import java.util.Comparator;
import java.util.List;

import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Ref;

public final class FrameItemComparator<T> implements Comparator {

    /**
     * Read on each compare, so assigning a new list to element changes later comparisons.
     */
    public final Ref.ObjectRef items;

    public FrameItemComparator(Ref.ObjectRef keyList) {
        this.items = keyList;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer position = androidx.activity.result.d_2.j((DynamicFrameListItem) first, (List) this.items.element);
        return android.support.v4.media.b_2.i((DynamicFrameListItem) second, (List) this.items.element, position);
    }
}
