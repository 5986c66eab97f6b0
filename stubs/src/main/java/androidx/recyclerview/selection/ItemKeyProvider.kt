// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: only
// the members that the app's preference list uses, doing their work (see SelectionTracker).
package androidx.recyclerview.selection

/**
 * Maps the adapter's positions to the stable keys that a selection holds, and back. scope says
 * which items the provider can map (0: those the adapter holds); this stand-in asks it for any.
 */
abstract class ItemKeyProvider<K>(scope: Int) {
    abstract fun getKey(position: Int): K?

    /** The position of the item with this key, or -1 when no item has it. */
    abstract fun getPosition(key: K): Int
}
