/*
 * Compares DynamicFrameListItem values against a list held in a shared Ref.ObjectRef. The list is
 * read again on each compare, so replacing sortOrder.element changes later comparisons.
 */
package app.listeners;

import android.support.v4.media.b_2;

import androidx.activity.result.d_2;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ListOrderComparator2<T> implements Comparator {
    public final Ref.ObjectRef sortOrder;

    public ListOrderComparator2(Ref.ObjectRef objectRef) {
        this.sortOrder = objectRef;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // The result computed for the first item is passed into the call made for the second item.
        Integer index = d_2.j((DynamicFrameListItem) t, (List) this.sortOrder.element);
        return b_2.i((DynamicFrameListItem) t2, (List) this.sortOrder.element, index);
    }
}
