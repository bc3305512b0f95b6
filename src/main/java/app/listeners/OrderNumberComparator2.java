/*
 * Orders PersonalizedAudioData items by order_number, ascending, with a null order number sorting
 * before any non-null one.
 */
package app.listeners;

import app.model.PersonalizedAudioData;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class OrderNumberComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((PersonalizedAudioData) obj).getOrder_number(), ((PersonalizedAudioData) obj2).getOrder_number());
    }
}
