/*
 * Holds a per-instance cache of load paths keyed by class combinations, an atomically swapped last
 * key, and one default path shared by all instances.
 */
package app.codec;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class RegistryHolder {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> pathCache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    /**
     * Runs Object to Object through a single decode path with an empty decoder list and the unit
     * transcoder. It is built once, when the class loads.
     */
    public static final LoadPath<?, ?, ?> defaultPath = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), UnitTranscoder.get(), null)), null);
}
