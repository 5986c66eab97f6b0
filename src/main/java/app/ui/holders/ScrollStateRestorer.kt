/*
 * Remembers a RecyclerView's layout-manager scroll state under a string key. observeScroll marks a
 * key as pending when the list moves horizontally, and saves that key's state once scrolling goes
 * idle. restoreScrollState puts back a saved state for the current key, or jumps to position 0
 * when none is stored. A state is saved only while its key is pending, so a list never scrolled
 * horizontally stores nothing.
 */
package app.ui.holders

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

class ScrollStateRestorer {
    val savedStates = HashMap<String, Parcelable>()
    val pendingKeys = LinkedHashSet<String>()

    fun restoreScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollKeyProvider) {
        val key = scrollKeyProvider.getKey() ?: return
        val layoutManager = recyclerView.layoutManager ?: return

        val state = savedStates[key]
        if (state != null) {
            layoutManager.onRestoreInstanceState(state)
        } else {
            layoutManager.scrollToPosition(0)
        }

        // Clearing the mark means the next idle saves nothing until a new horizontal scroll marks
        // the key again.
        pendingKeys.remove(key)
    }

    fun saveScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollKeyProvider) {
        val key = scrollKeyProvider.getKey() ?: return
        if (pendingKeys.contains(key)) {
            val layoutManager = recyclerView.layoutManager ?: return
            val state = layoutManager.onSaveInstanceState()
            if (state != null) {
                savedStates[key] = state
            }
            pendingKeys.remove(key)
        }
    }


    fun observeScroll(recyclerView: RecyclerView, scrollKeyProvider: ScrollKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val key = scrollKeyProvider.getKey()
                // Only horizontal movement, with dx not zero, marks the key; a purely vertical
                // scroll leaves the key unmarked, so it is not saved.
                if (key != null && (dx != 0)) {
                    pendingKeys.add(key)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, scrollKeyProvider)
                }
            }
        })
    }

    interface ScrollKeyProvider {
        fun getKey(): String?
    }

    // Watching a list's scrolls under the name that ChallengesAdapter calls
    fun setupRecyclerView(recyclerView: RecyclerView, scrollKeyProvider: ScrollKeyProvider) =
        observeScroll(recyclerView, scrollKeyProvider)
}
