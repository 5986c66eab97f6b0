/*
 * A named option whose identity is its key alone. equals and hashCode ignore the default value and
 * the updater, so two options with the same key clash in a map even when their defaults differ.
 * Options.get falls back to value when it holds no entry.
 */
package load;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import util.StringUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public final CacheKeyUpdater<T> updater;
    public final T value;
    /**
     * Filled lazily by Options.updateDiskCacheKey. It is volatile so a written array is seen
     * across threads, and a race only recomputes equal bytes.
     */
    public volatile byte[] keyBytes;
    public final String key;
    /**
     * Adds nothing to the digest, so options built by create never change a cache key.
     */
    public static final CacheKeyUpdater<Object> emptyUpdater = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(@NonNull byte[] k, @NonNull Object v, @NonNull MessageDigest messageDigest) {
        }
    };

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    public Option(@NonNull String key, T value, @NonNull CacheKeyUpdater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @NonNull
    public static Option create(@NonNull Object defaultValue, @NonNull String key) {
        return new Option<>(key, defaultValue, emptyUpdater);
    }

    @Override
    public String toString() {
        return StringUtils.concat(new StringBuilder("Option{key='"), key, "'}");
    }
}
