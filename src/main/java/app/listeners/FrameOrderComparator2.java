/*
 * Comparator for DynamicFrameListItem values. It orders them against the list held in frameList's
 * element through b_2.i and d_2.j. The element is read afresh at each compare, so replacing it
 * changes later comparisons.
 */
package app.listeners;

import android.support.v4.media.b_2;
import androidx.activity.result.d_2;
import app.model.DynamicFrameListItem;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Ref;

public final class FrameOrderComparator2<T> implements Comparator {
    public final Ref.ObjectRef frameList;

    public FrameOrderComparator2(Ref.ObjectRef keyList) {
        super();
        this.frameList = keyList;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return b_2.i((DynamicFrameListItem) obj2, (List) this.frameList.element, d_2.j((DynamicFrameListItem) obj, (List) this.frameList.element));
    }
}
