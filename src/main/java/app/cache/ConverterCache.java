/*
 * Keeps a map of LoadPath objects keyed by MultiClassKey, an atomic slot for a single key, and a
 * shared EMPTY LoadPath. Every type in EMPTY is Object, and its only DecodePath has an empty
 * decoder list and a UnitTranscoder. Callers fill and read the map and the slot themselves;
 * nothing here adds entries.
 */
package app.cache;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds {@link LoadPath}s keyed by {@link MultiClassKey}.
 *
 * @see LoadPath
 */
public final class ConverterCache {
    /**
     * ArrayMap does no locking of its own, so callers on several threads must synchronize around
     * it.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache =
            new ArrayMap<MultiClassKey, LoadPath<?, ?, ?>>();
    /**
     * Holds null until a caller sets a key.
     */
    public final AtomicReference<MultiClassKey> current = new AtomicReference<>();

    // Shared placeholder group with a single entry typed on Object.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final LoadPath<?, ?, ?> EMPTY =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);
}
