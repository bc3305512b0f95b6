/*
 * Comparator over DynamicFrameListItem objects. It reads the favourite-order list through a shared
 * Ref, so the list can be set after the comparator is built. The comparison itself is handed to
 * two helpers that take that list.
 */
package app.listeners;

import java.util.Comparator;
import java.util.List;

import app.model.DynamicFrameListItem;
import androidx.activity.result.d_2;
import android.support.v4.media.b_2;
import kotlin.jvm.internal.Ref;

public final class FrameOrderComparator3<T> implements Comparator {

    public final Ref.ObjectRef favouriteOrder;

    public FrameOrderComparator3(Ref.ObjectRef favouriteOrder) {
        this.favouriteOrder = favouriteOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The Ref's element is read on every compare call, not cached at construction.
        Integer index = d_2.j((DynamicFrameListItem) obj, (List) this.favouriteOrder.element);
        return b_2.i((DynamicFrameListItem) obj2, (List) this.favouriteOrder.element, index);
    }
}
