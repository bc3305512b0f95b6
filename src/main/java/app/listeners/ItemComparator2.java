package app.listeners;

import android.support.v4.media.b_2;
import androidx.activity.result.d_2;
import kotlin.jvm.internal.Ref;
import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;

/**
 * Casts both arguments to frame items and compares them against the key list in sortOrder.element.
 * The second argument is passed first.
 */
public final class ItemComparator2<T> implements Comparator {
    public final Ref.ObjectRef sortOrder;

    public ItemComparator2(Ref.ObjectRef keyList) {
        this.sortOrder = keyList;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return b_2.i((DynamicFrameListItem) obj2, (List) sortOrder.element, d_2.j((DynamicFrameListItem) obj, (List) sortOrder.element));
    }
}
