package app.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * An in memory cache that stores weak references to a [Bitmap].
 */
internal class WeakMemoryCache : CacheBackend {

    /**
     * Each key maps to a list because several bitmaps can be stored under the same key.
     */
    private val bitmapsByKey = mutableMapOf<ImageRequest.Key, MutableList<WeakEntry>>()
    private var putCount = 0

    @Synchronized
    override fun trim(level: Int) {
        // Purges at RUNNING_LOW and every higher level except UI_HIDDEN. Lower levels do nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            evictStale()
        }
    }

    @Synchronized
    override fun get(key: ImageRequest.Key): ImageRequest.Result? {
        val entries = bitmapsByKey[key] ?: return null
        val result = entries.firstNotNullOfOrNull {
            it.bitmapRef.get()?.let { bitmap -> ImageRequest.Result(bitmap, it.extras) }
        }
        // Reads count toward the threshold too. The purge runs on the 11th counted call since the
        // last reset.
        if (putCount++ >= PUT_COUNT_THRESHOLD) evictStale()
        return result
    }

    @Synchronized
    override fun put(key: ImageRequest.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        // Insert the entry into the list in order of descending size.
        val entries = bitmapsByKey.getOrPut(key) { mutableListOf() }
        // The identity hash is a cheap check before the reference comparison.
        val hash = System.identityHashCode(bitmap)
        val entry = WeakEntry(hash, WeakReference(bitmap), extras, size)
        var inserted = false
        for (i in entries.indices) {
            val candidate = entries[i]
            when {
                // Lists stay in descending size, so get returns the largest live bitmap first. For
                // example, with sizes [300, 200, 100], a new 200 skips 300 and lands at index 1.
                size < candidate.size -> {
                    // Continue.
                }
                // The same bitmap object is replaced only when it is met at or before its size
                // position. Otherwise it is inserted again.
                candidate.hash == hash && candidate.bitmapRef.get() === bitmap -> {
                    // Replace the exact entry.
                    entries[i] = entry
                    inserted = true
                    break
                }
                else -> {
                    // Add the entry at this position.
                    entries.add(i, entry)
                    inserted = true
                    break
                }
            }
        }
        // Smaller than every entry, so it goes at the end.
        if (!inserted) entries.add(entry)
        if (putCount++ >= PUT_COUNT_THRESHOLD) evictStale()
    }

    /** Evict all references to bitmaps that have been collected by the garbage collector. */
    private fun evictStale() {
        // Resetting here also covers purges triggered by trim.
        putCount = 0
        val iterator = bitmapsByKey.values.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            // Drops the key when its list is empty or its only reference has been cleared.
            if (group.size <= 1) {
                // Fast path for groups of at most one entry.
                if (group.firstOrNull()?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
            } else {
                // offset corrects for earlier removals. For example, if the first two of three
                // entries are cleared, i=0 and i=1 both remove index 0, and i=2 checks index 0.
                var offset = 0
                for (i in group.indices) {
                    val entry = group[i - offset]
                    if (entry.bitmapRef.get() == null) {
                        group.removeAt(i - offset)
                        offset++
                    }
                }
                if (group.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    private class WeakEntry(
        val hash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int
    )
}

/** The number of get and put calls after which entries with garbage collected bitmaps are cleared. */
private const val PUT_COUNT_THRESHOLD = 10
