/*
 * Compares two DynamicFrameListItem objects against a list held in a Ref.ObjectRef, feeding
 * d_2.j's result for the first item into b_2.i with the second.
 */
package app.listeners;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ListOrderComparator<T> implements Comparator {
    public final Ref.ObjectRef listProvider;

    public ListOrderComparator(Ref.ObjectRef listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // element is read on every call, so reassigning it changes later comparisons.
        Integer comparable = androidx.activity.result.d_2.j((DynamicFrameListItem) obj, (List) listProvider.element);
        return android.support.v4.media.b_2.i((DynamicFrameListItem) obj2, (List) listProvider.element, comparable);
    }
}
