package app.listeners;

import app.model.PersonalizedAudioList;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders PersonalizedAudioList items by their order numbers, each turned into a string first. Any
 * other element type throws ClassCastException.
 */
public final class OrderNumberComparator3<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(String.valueOf(((PersonalizedAudioList) obj).getOrder_number()), String.valueOf(((PersonalizedAudioList) obj2).getOrder_number()));
    }
}
