/*
 * Orders SectionDynamicResponse objects by order_number, passing the numeric comparison to
 * ComparisonsKt.compareValues. Its raw Comparator type accepts any object, but anything other than a
 * SectionDynamicResponse throws ClassCastException, and null elements fail the checks.
 */
package app.listeners;

import java.util.Comparator;

import app.model.SectionDynamicResponse;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        SectionDynamicResponse t1 = (SectionDynamicResponse) obj;
        Intrinsics.checkNotNull(t1);
        Integer order_number1 = t1.getOrder_number();
        SectionDynamicResponse t2 = (SectionDynamicResponse) obj2;
        Intrinsics.checkNotNull(t2);
        return ComparisonsKt.compareValues(order_number1, t2.getOrder_number());
    }
}
