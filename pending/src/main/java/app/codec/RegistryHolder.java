package app.codec;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import keys.Key;
import transcode.IdentityTranscoder;

public final class RegistryHolder {
    public final ArrayMap<Key, LoadPath<?, ?, ?>> pathCache = new ArrayMap<>();
    public final AtomicReference<Key> lastKey = new AtomicReference<>();
    /**
     * One shared fallback path for every holder: a single Object-to-Object decode step with no
     * decoders and an identity transcoder.
     */
    public static final LoadPath<?, ?, ?> defaultPath = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder<>(), null)), null);
}
