/*
 * Wraps a DiskLruCache bounded by maxSize in the given directory and hashes every caller key to
 * its SHA-256 hex string before each lookup. get opens a disk editor for the key and edit reads a
 * snapshot. Each result is wrapped in a nested adapter, or is null when the disk cache returns
 * null. Editor either commits into a Snapshot or aborts, and Snapshot exposes its entry's clean
 * files until it is closed.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class FileCache(maxSize: Long, override val fileSystem: FileSystem, directory: Path,dispatcher: CoroutineDispatcher) : Cache {
    
    private val diskLruCache = DiskLruCache(maxSize, fileSystem, directory,dispatcher)
    
    override fun get(key: String): Cache.Editor? {
        // The 64-character hex digest gives a fixed-length entry name whatever characters the key
        // contains.
        val actualKey = key.encodeUtf8().sha256().hex()
        val editor = diskLruCache.edit(actualKey)
        return editor?.let { Editor(editor) }
    }
    
    override fun edit(key: String): Cache.Snapshot? {
        val actualKey = key.encodeUtf8().sha256().hex()
        val snapshot = diskLruCache[actualKey]
        return snapshot?.let { Snapshot(snapshot) }
    }
    
    internal class Editor(private val entry: DiskLruCache.Editor) : Cache.Editor {
        
        override fun commit(): Cache.Snapshot? {
            val snapshot = entry.commitAndGet()
            return snapshot?.let { Snapshot(snapshot) }
        }
        
        override fun abort() {
            entry.abort()
        }
    }
    
    internal class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        
        /**
         * check throws IllegalStateException once the snapshot is closed, so source and metadata
         * are never read from a closed entry.
         */
        private fun requireOpenEntry(): DiskLruCache.Entry {
            check(!snapshot.isClosed) { "snapshot is closed" }
            return snapshot.entry
        }
        
        /**
         * Clean file index 1 holds the source and index 0 holds the metadata.
         */
        override val source: Path
            get() = requireOpenEntry().cleanFiles[1]
        
        override val metadata: Path
            get() = requireOpenEntry().cleanFiles[0]
        
        override fun close() = snapshot.close()
        
        override fun edit(): Cache.Editor? {
            // The snapshot is closed here even if no editor comes back.
            val editor = snapshot.closeAndEdit()
            return editor?.let { Editor(editor) }
        }
    }
}
