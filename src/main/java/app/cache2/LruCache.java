/*
 * Caches values up to a total size and evicts the least recently used entries once the total
 * exceeds maxSize. The access-ordered LinkedHashMap keeps recency, and currentSize sums the sizes
 * that sizeOf gave each stored Entry. put adds or replaces an entry and then trims through
 * trimToSize. entryRemoved is called for values that are evicted, rejected as too large, or
 * replaced by an unequal value, and subclasses may override it and sizeOf.
 */
package app.cache2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {

    /**
     * The third argument, true, orders iteration by access, so get and put move a key to the end.
     */
    public final LinkedHashMap<T, Entry<Y>> map = new LinkedHashMap(100, 0.75F, true);
    public long currentSize;
    public long maxSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public void entryRemoved(T t, Y y)
    {
    }

    public final synchronized Y get(T t)
    {
        Entry<Y> entry = map.get(t);
        return entry != null ? entry.value : null;
    }

    public int sizeOf(Y y)
    {
        return 1;
    }

    public final synchronized void trimToSize(long l)
    {
        do
        {
            if(currentSize <= l)
                return;
            // the first entry of the access-ordered map is the least recently used one
            Iterator<Map.Entry<T, Entry<Y>>> iterator = map.entrySet().iterator();
            Map.Entry<T, Entry<Y>> entry = iterator.next();
            Entry<Y> entry1 = entry.getValue();
            currentSize = currentSize - (long)entry1.size;
            T obj = entry.getKey();
            iterator.remove();
            entryRemoved(obj, entry1.value);
        } while(true);
    }

    public final synchronized Y put(T t, Y y)
    {
        int size = sizeOf(y);
        // A value whose size is at least maxSize is never stored; for example, maxSize 10 with
        // size 10 is rejected.
        if((long)size >= maxSize)
        {
            entryRemoved(t, y);
            return null;
        }
        Entry<Y> entry;
        if(y != null)
            currentSize = currentSize + (long)size;
        if(y == null)
            entry = null;
        else
            entry = new Entry<>(size, y);
        entry = map.put(t, entry);
        if(entry != null)
        {
            // Subtracting the replaced entry's size keeps currentSize equal to the sum over the
            // stored entries.
            currentSize = currentSize - (long)entry.size;
            if(!entry.value.equals(y))
                entryRemoved(t, entry.value);
        }
        trimToSize(maxSize);
        return entry != null ? entry.value : null;
    }


    public static final class Entry<Y>
    {

        public final int size;
        public final Y value;

        public Entry(int i, Object obj)
        {
            value = (Y) obj;
            size = i;
        }
    }
}
