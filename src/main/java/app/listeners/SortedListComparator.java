/*
 * Sort order for DynamicFrameListItem values based on a list kept in a Ref.ObjectRef. compare
 * passes the first item and that list to d_2.j, then hands the result, the second item and the
 * list to b_2.i.
 */
package app.listeners;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SortedListComparator<T> implements Comparator {
    public final Ref.ObjectRef listProvider;

    public SortedListComparator(Ref.ObjectRef listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer comparable = androidx.activity.result.d_2.j((DynamicFrameListItem) obj, (List) listProvider.element);
        return android.support.v4.media.b_2.i((DynamicFrameListItem) obj2, (List) listProvider.element, comparable);
    }
}
