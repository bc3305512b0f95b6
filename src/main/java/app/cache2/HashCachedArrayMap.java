/*
 * Keeps the map's hash code after it is first computed and drops it on every overridden call that
 * changes the map. The next hashCode call then recomputes it from the superclass.
 */
package app.cache2;

import app.collection.BaseArrayMap;

public final class HashCachedArrayMap<K, V> extends BaseArrayMap<K, V> {

    /**
     * A value of 0 means no hash is cached.
     */
    public int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 never stays cached, so it is recomputed on each call.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }

        return cachedHash;
    }

    @Override
    public void putAll(BaseArrayMap map) {
        cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
}
