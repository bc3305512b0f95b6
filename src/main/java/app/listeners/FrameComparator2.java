/*
 * Orders DynamicFrameListItem values using two helpers that both read the list held in a Kotlin
 * ObjectRef.
 */
package app.listeners;

import app.model.DynamicFrameListItem;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Ref;

// Compares frames using the list held in keySelector.
public final class FrameComparator2<T> implements Comparator {
    /**
     * The list is read from element on every compare, so it reflects whatever the ref holds at
     * sort time.
     */
    public final Ref.ObjectRef keySelector;

    public FrameComparator2(Ref.ObjectRef selector) {
        this.keySelector = selector;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The first item's key is computed alone, then passed with the second item to the helper
        // whose return value is the comparison result.
        Integer firstKey = androidx.activity.result.d_2.j((DynamicFrameListItem) first, (List) this.keySelector.element);
        return android.support.v4.media.b_2.i((DynamicFrameListItem) second, (List) this.keySelector.element, firstKey);
    }
}
