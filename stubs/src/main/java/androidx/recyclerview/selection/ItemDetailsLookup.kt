// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: only
// the members that the app's preference list uses, doing their work (see SelectionTracker).
package androidx.recyclerview.selection

import android.view.MotionEvent

/** Finds the item under a touch, so the tracker knows which key a tap means. */
abstract class ItemDetailsLookup<K> {
    /** The item under the event, or null when the touch is outside every item. */
    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    /** One item: its adapter position and its selection key. */
    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int
        abstract fun getSelectionKey(): K?
    }
}
