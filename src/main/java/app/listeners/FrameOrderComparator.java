/*
 * Compares two frame list items against the list held in a shared Ref box; the box's element is
 * read on each comparison, so it must hold a list before sorting starts.
 */
package app.listeners;

import java.util.Comparator;
import java.util.List;

import android.support.v4.media.b_2;
import androidx.activity.result.d_2;
import kotlin.jvm.internal.Ref;
import app.model.DynamicFrameListItem;

public final class FrameOrderComparator<T> implements Comparator {
    public final Ref.ObjectRef order;

    public FrameOrderComparator(Ref.ObjectRef order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        Integer rankA = d_2.j((DynamicFrameListItem) a, (List) this.order.element);
        return b_2.i((DynamicFrameListItem) b, (List) this.order.element, rankA);
    }
}
