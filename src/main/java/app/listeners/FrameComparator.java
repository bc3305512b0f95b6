/*
 * Orders frame items for sorting by handing both items and the list held in sortOrder to helper
 * calls, reading the list afresh from the reference on every comparison.
 */
package app.listeners;

import android.support.v4.media.b_2;
import androidx.activity.result.d_2;
import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Ref;

import java.util.Comparator;
import java.util.List;

public final class FrameComparator<T> implements Comparator {

    public final Ref.ObjectRef sortOrder;

    public FrameComparator(Ref.ObjectRef keyList) {
        sortOrder = keyList;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The argument order is reversed: obj2 is passed directly, while obj is passed only
        // through d_2.j.
        return b_2.i((DynamicFrameListItem)obj2, (List)sortOrder.element, d_2.j((DynamicFrameListItem)obj, (List)sortOrder.element));
    }
}
