package app.cache

import android.graphics.Bitmap

/** What the memory caches store an image under, and what they hand back for it. */
object ImageRequest {
    /** The cache key: the request's key text and the extras that tell its variants apart. */
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())

    /** A cached bitmap with the extras it was stored with. */
    class Result(val bitmap: Bitmap, val extras: Map<String, Any>)
}
