/*
 * Keeps the current identity behind a fair read-write lock and notifies registered listeners after
 * a change. setIdentity reads the old value under the read lock, swaps in the new one under the
 * write lock, then calls listeners outside both locks.
 */
package analytics

import java.util.concurrent.locks.ReentrantReadWriteLock

class IdentityStorage {
    val lock = ReentrantReadWriteLock(true)
    var identity = Identity(null, null, mapOf())
        private set
    val listenersLock = Object()
    val listeners = mutableSetOf<(Identity) -> Unit>()

    fun setIdentity(identity: Identity) {
        val readLock = lock.readLock()
        readLock.lock()
        val oldValue = try {
            this.identity
        } finally {
            readLock.unlock()
        }

        // We have to unlock read as we can't lock write with read lock being held.
        val readLockCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so any reads the
        // caller already holds (with no write hold) are all dropped first; e.g. two caller reads
        // are released here and retaken below.
        repeat(readLockCount) {
            readLock.unlock()
        }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            this.identity = identity
        } finally {
            // Restore read lock state.
            repeat(readLockCount) {
                // Retaking reads while still holding write is a permitted downgrade, so the caller
                // leaves with the same read holds it came in with.
                readLock.lock()
            }
            writeLock.unlock()
        }

        // Listeners fire only when the new identity differs by data-class equality; the set is
        // copied under listenersLock so callbacks run outside that lock and iterate a snapshot.
        if (identity != oldValue) {
            synchronized(listenersLock) {
                listeners.toSet()
            }.forEach { it(identity) }
        }
    }
}
