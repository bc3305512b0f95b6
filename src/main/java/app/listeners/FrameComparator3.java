/*
 * Comparator for DynamicFrameListItem values that reads the list in keySelector anew on every
 * compare, so the list can be replaced after the comparator is built. The first item and the list
 * go to one helper, and that helper's result goes with the second item and the list to a second
 * helper, which gives the order.
 */
package app.listeners;

import java.util.Comparator;
import java.util.List;

import android.support.v4.media.b_2;
import androidx.activity.result.d_2;
import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Ref;

public final class FrameComparator3<T> implements Comparator {
    public final Ref.ObjectRef keySelector;

    public FrameComparator3(final Ref.ObjectRef keySelector) {
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        final Integer firstIndex = d_2.j((DynamicFrameListItem) first, (List) keySelector.element);
        return b_2.i((DynamicFrameListItem) second, (List) keySelector.element, firstIndex);
    }
}
