package app.listeners;

import app.model.PersonalizedAudioList;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders PersonalizedAudioList items by their order numbers, as numbers, so 2 comes before 10.
 * compareValues sorts a null key before any value. Any other element type throws
 * ClassCastException.
 */
public final class OrderNumberComparator3<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((PersonalizedAudioList) obj).getOrder_number(), ((PersonalizedAudioList) obj2).getOrder_number());
    }
}
