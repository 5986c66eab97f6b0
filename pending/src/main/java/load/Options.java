/*
 * Holds option values keyed by Option and serves as a cache Key. updateDiskCacheKey walks indices
 * from 0 to values.i and passes each option's key bytes and stored value to that option's updater.
 * get returns the stored value or the option's default.
 */
package load;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import eb.b_2;

public final class Options implements Key {
    public final b_2 values = new b_2<>();

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options right = (Options) o;
            return values.equals(right.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + "}";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.i; i++) {
            Option<?> option = (Option) values.f(i);
            Object value = values.j(i);
            Option.CacheKeyUpdater updater = option.updater;
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public<T> T get(@NonNull Option<T> option) {
        b_2 left = values;
        // containsKey is checked rather than null, so a stored null comes back as null instead of
        // the default.
        return left.containsKey(option) ? (T) left.get(option) : option.value;
    }
}
