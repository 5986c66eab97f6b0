package app.cache

import android.graphics.Bitmap

/**
 * A cache backend for storing [Bitmap] instances.
 */
interface CacheBackend {

    /** Trim the cache to satisfy the supplied [level]. */
    fun trim(level: Int)

    /**
     * Returns the previously added bitmap with [key] if it exists in the cache.
     */
    operator fun get(key: ImageRequest.Key): ImageRequest.Result?

    /**
     * Stores [bitmap] with its [extras] and [size] in the cache and associates it with [key].
     */
    fun put(key: ImageRequest.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
