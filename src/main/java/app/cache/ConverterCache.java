package app.cache;

import app.cache2.ConverterKey;
import app.collection.LookupMap;
import app.common.DefaultConverter;
import app.model.ConverterEntry;
import app.model.ConverterGroup;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds {@link ConverterGroup}s keyed by {@link ConverterKey}.
 *
 * @see ConverterGroup
 */
public final class ConverterCache {
    /**
     * The map starts empty and is public, so every read and write comes from callers.
     */
    public final LookupMap<ConverterKey, ConverterGroup<?, ?, ?>> cache =
            new LookupMap<ConverterKey, ConverterGroup<?, ?, ?>>();
    /**
     * Holds null until a caller sets it; being atomic, it can be read and swapped across threads
     * without extra locking.
     */
    public final AtomicReference<ConverterKey> current = new AtomicReference<>();

    // Shared placeholder group with a single entry typed on Object.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final ConverterGroup<?, ?, ?> EMPTY =
            new ConverterGroup(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new ConverterEntry(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new DefaultConverter(),
                                    null)),
                    null);
}
