/*
 * Orders two DynamicFrameListItem objects against the list held in a shared reference. The list is
 * read from criteria.element on every comparison, so replacing it changes later orderings, and
 * elements of any other type fail the casts.
 */
package app.listeners;

import java.util.Comparator;
import java.util.List;

import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Ref;

public final class ComparatorByCriteria<T> implements Comparator {
    public final Ref.ObjectRef criteria;

    public ComparatorByCriteria(Ref.ObjectRef keyList) {
        this.criteria = keyList;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer index = androidx.activity.result.d_2.j((DynamicFrameListItem) first, (List) this.criteria.element);
        return android.support.v4.media.b_2.i((DynamicFrameListItem) second, (List) this.criteria.element, index);
    }
}
