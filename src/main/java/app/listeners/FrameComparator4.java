/*
 * Orders frame items by handing both items and a shared list to two helper calls, which together
 * produce the comparison result. The list lives in a Ref and is read on every comparison, so
 * replacing its element changes how later comparisons order items.
 */
package app.listeners;

import android.support.v4.media.b_2;

import androidx.activity.result.d_2;

import app.model.DynamicFrameListItem;

import kotlin.jvm.internal.Ref;

import java.util.Comparator;
import java.util.List;

public final class FrameComparator4<T> implements Comparator {
    public final Ref.ObjectRef keySelector;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both operands must be DynamicFrameListItem. Any other type throws ClassCastException.
        Integer integer = d_2.j((DynamicFrameListItem) obj, (List) this.keySelector.element);
        return b_2.i((DynamicFrameListItem) obj2, (List) this.keySelector.element, integer);
    }

    public FrameComparator4(Ref.ObjectRef objectRef) {
        this.keySelector = objectRef;
    }
}
