/*
 * Comparator that orders SectionItem objects by ascending order number; a null item fails its null
 * check.
 */
package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.model.SectionItem;

import kotlin.jvm.internal.Intrinsics;

public final class OrderNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        SectionItem sectionItem = (SectionItem) t;
        Intrinsics.checkNotNull(sectionItem);
        Integer orderNumber = sectionItem.getOrder_number();
        SectionItem sectionItem2 = (SectionItem) t1;
        Intrinsics.checkNotNull(sectionItem2);
        Integer otherOrderNumber = sectionItem2.getOrder_number();

        // compareValues ranks a null order number before any number. For example, null against 2
        // gives a negative result, and 5 against 3 a positive one.
        return ComparisonsKt.compareValues(orderNumber, otherOrderNumber);
    }
}
