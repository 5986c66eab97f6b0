/*
 * Groups entries under string keys and reports which resource classes can be produced from a given
 * data class. entriesFor creates a key's bucket on first use and records the key in order.
 * findMatches then walks the keys in that order. Both methods lock the same instance.
 */
package app.codec;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EncoderRegistry {
    /**
     * Keys in the order entriesFor first saw them; this order sets the order of findMatches
     * results.
     */
    public final ArrayList keys = new ArrayList();
    /**
     * Maps each key to its list of EncoderEntry items.
     */
    public final HashMap entriesByKey = new HashMap();

    public static final class EncoderEntry<T, R> {
        public final Class<T> dataClass;
        public final ResourceDecoder<T, R> encoder;
        public final Class<R> resourceClass;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull Class<R> cls2, ResourceDecoder<T, R> resourceDecoder) {
            this.dataClass = cls;
            this.resourceClass = cls2;
            this.encoder = resourceDecoder;
        }
    }

    @NonNull
    public final synchronized List<EncoderEntry<?, ?>> entriesFor(@NonNull String str) {
        // This check keeps a key from being listed twice when entriesFor is called again for it.
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        // The returned list is the same object held in the map, so entries the caller adds to it
        // become part of the registry.
        List list = (List) this.entriesByKey.get(str);
        if (list == null) {
            List<EncoderEntry<?, ?>> arrayList = new ArrayList<>();
            this.entriesByKey.put(str, arrayList);
            return arrayList;
        }
        return list;
    }

    @NonNull
    public final synchronized ArrayList findMatches(@NonNull Class cls, @NonNull Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List<EncoderEntry<?, ?>> list = (List) this.entriesByKey.get((String) it.next());
            if (list != null) {
                for (EncoderEntry<?, ?> encoderEntry : list) {
                    // An entry qualifies when it accepts the data class and yields a subtype of
                    // the wanted resource class. For an entry from Object to String, asking for
                    // (Integer, CharSequence) adds String once, and a second such entry adds
                    // nothing new.
                    if (encoderEntry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(encoderEntry.resourceClass) && !arrayList.contains(encoderEntry.resourceClass)) {
                        arrayList.add(encoderEntry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }
}
