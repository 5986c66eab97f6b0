// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: only
// the members that the app's preference list uses. It does the library's work for a list of
// checkable items: a tap on an item toggles its key, and each change rebinds the item and is
// reported to the observers. The predicate's two checks keep the names the app's code gives them.
package androidx.recyclerview.selection

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Holds the keys of the selected items of one RecyclerView, in the order they were selected. */
class SelectionTracker<K> private constructor(
    private val recyclerView: RecyclerView,
    private val keyProvider: ItemKeyProvider<K>,
    private val detailsLookup: ItemDetailsLookup<K>,
    private val predicate: SelectionPredicate<K>
) {
    private val selected = LinkedHashSet<K>()
    private val observers = ArrayList<SelectionObserver<K>>()

    /** Says which items may be selected. */
    abstract class SelectionPredicate<K> {
        abstract fun canSelectKey(key: K): Boolean
        abstract fun canSelectPosition(position: Int): Boolean
    }

    /** Told of every key that is selected or deselected. */
    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
    }

    class Builder<K>(
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>
    ) {
        private var predicate: SelectionPredicate<K>? = null

        fun withSelectionPredicate(predicate: SelectionPredicate<K>): Builder<K> = apply { this.predicate = predicate }

        /** The tracker, listening to taps on the RecyclerView from now on. */
        fun build(): SelectionTracker<K> {
            val tracker = SelectionTracker(recyclerView, keyProvider, detailsLookup, checkNotNull(predicate))
            tracker.listenToTaps()
            return tracker
        }
    }

    fun isSelected(key: K?): Boolean = key != null && key in selected

    /** Selects the key when the predicate allows it; false when it was selected already or not allowed. */
    fun select(key: K): Boolean {
        if (key in selected || !predicate.canSelectKey(key)) return false
        selected.add(key)
        onChanged(key, true)
        return true
    }

    fun deselect(key: K): Boolean {
        if (!selected.remove(key)) return false
        onChanged(key, false)
        return true
    }

    fun addObserver(observer: SelectionObserver<K>) {
        observers.add(observer)
    }

    private fun onChanged(key: K, isSelected: Boolean) {
        val position = keyProvider.getPosition(key)
        if (position >= 0) recyclerView.adapter?.notifyItemChanged(position)
        for (observer in observers) observer.onItemStateChanged(key, isSelected)
    }

    /** A single tap on an item toggles its key; other gestures (scrolls, flings) go on to the list. */
    private fun listenToTaps() {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val details = detailsLookup.getItemDetails(e) ?: return false
                // An item that is not bound to a position has no key yet.
                val position = details.getPosition()
                if (position == RecyclerView.NO_POSITION || !predicate.canSelectPosition(position)) return false
                val key = details.getSelectionKey() ?: return false
                return if (isSelected(key)) deselect(key) else select(key)
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                return false
            }
        })
    }
}
