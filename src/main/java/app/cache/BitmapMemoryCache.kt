package app.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.collection.LruCache

/**
 * A memory cache that limits itself to a maximum [size].
 * Entries it evicts, or that are too large to hold, are passed to [backend].
 */
internal class BitmapMemoryCache(
    size: Int,
    private val backend: CacheBackend
) : MemoryCache {

    private val lruCache = SizedLruCache(size)

    override fun trim(level: Int) {
        when {
            // Levels at or above TRIM_MEMORY_BACKGROUND are checked first, so the halving branch
            // below never sees them.
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                // Evict every entry.
                lruCache.trimToSize(-1)
            }
            // Only RUNNING_LOW up to, but not including, UI_HIDDEN halve the cache. UI_HIDDEN up
            // to BACKGROUND, and anything below RUNNING_LOW, leave it as it is.
            level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                // Halve the current size.
                val currentSize = lruCache.size()
                lruCache.trimToSize(currentSize / 2)
            }
        }
    }

    override fun get(key: ImageRequest.Key) = lruCache.get(key)?.let {
        ImageRequest.Result(it.bitmap, it.extras)
    }

    override fun put(key: ImageRequest.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.allocationByteCount
        // A bitmap larger than the whole limit is never held here and goes straight to the
        // backend.
        if (size <= lruCache.maxSize()) {
            lruCache.put(key, CachedBitmap(bitmap, extras, size))
        } else {
            lruCache.remove(key)
            backend.put(key, bitmap, extras, size)
        }
    }

    private inner class SizedLruCache(size: Int) : LruCache<ImageRequest.Key, CachedBitmap>(size) {

        // Called when an entry leaves the cache; hands it to the backend.
        override fun entryRemoved(
            evicted: Boolean,
            key: ImageRequest.Key,
            oldValue: CachedBitmap,
            newValue: CachedBitmap?
        ) {
            // The size recorded at put is passed on, so the backend does not measure the bitmap
            // again.
            backend.put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }

        // Size of an entry.
        override fun sizeOf(key: ImageRequest.Key, value: CachedBitmap) = value.size
    }

    /**
     * size is fixed at put and used both for the cache's accounting and for the backend hand-off.
     */
    private class CachedBitmap(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)
}
