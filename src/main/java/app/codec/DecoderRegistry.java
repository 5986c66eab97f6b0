/*
 * Synchronized list of class-to-encoder entries, searched in insertion order for the first entry
 * whose class accepts a requested type.
 */
package app.codec;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class DecoderRegistry {
    /**
     * Holds DecoderEntry items; their order decides which one getDecoder returns when several
     * match.
     */
    public final ArrayList entries = new ArrayList();

    public static final class DecoderEntry<T> {
        public final ResourceEncoder<T> decoder;
        public final Class<T> dataClass;

        public DecoderEntry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.dataClass = cls;
            this.decoder = resourceEncoder;
        }
    }

    public final synchronized <Z> ResourceEncoder<Z> getDecoder(@NonNull Class<Z> type) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry decoderEntry = (DecoderEntry) this.entries.get(i);
            // Matches when the entry's class is the requested type or a supertype of it: an entry
            // for Object.class answers a request for String.class. Returns null when nothing
            // matches, including when the list is empty.
            if (decoderEntry.dataClass.isAssignableFrom(type)) {
                return decoderEntry.decoder;
            }
        }
        return null;
    }
}
