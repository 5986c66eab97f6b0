/*
 * Holds okio's system FileSystem behind a lazy value, resolved on first access.
 */
package cache

object CacheHolder {
    val lazyFileSystem = lazy { okio.FileSystem.SYSTEM }
}
