/*
 * Holds one shared cache from string keys to Resource objects, capped at 20 entries and created
 * when the class loads.
 */
package ui.events;

import collection.LimitedCache;
import resource.Resource;

public final class ResourceCache
{
    public final LimitedCache<String, Resource> cache;
    public static final ResourceCache INSTANCE;
    
    public ResourceCache() {
        this.cache = new LimitedCache<>(20);
    }
    
    static {
        INSTANCE = new ResourceCache();
    }
}
