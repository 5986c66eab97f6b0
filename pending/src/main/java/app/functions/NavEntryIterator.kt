/*
 * Iterates the Destination values in owner.nodes by position. It can also remove the entry last
 * returned, by clearing that entry's parent and marking its slot with StoreMarkers.REMOVED.
 */
package app.functions

import java.util.NoSuchElementException

import v.StoreMarkers

import y5.Destination

class NavEntryIterator(val owner: LoadCommentsPageJob) : MutableIterator<Destination> {

    var index: Int = -1

    /**
     * next() sets this and remove() clears it, so each returned entry can be removed at most once.
     */
    var canRemove = false

    override operator fun hasNext() = index + 1 < owner.nodes.size()

    override operator fun next(): Destination {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        canRemove = true
        return owner.nodes.valueAt(++index) as Destination
    }

    override fun remove() {
        if (!canRemove) (error("You must call next() before you can remove an element"))
        val i: Int = index
        (owner.nodes.valueAt(i) as Destination).parent = null
        val store = owner.nodes
        val values = store.values
        val current = values[i]
        val removedMarker = StoreMarkers.REMOVED
        // The slot is only marked as removed; the store compacts it later
        if (current !== removedMarker) {
            store.needsCompaction = true
            values[i] = removedMarker
        }
        // Stepping back one position makes the next call to next() read position i again.
        index = i - 1
        canRemove = false
    }
}
