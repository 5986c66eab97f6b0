package app.ui

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Saves a list's scroll position so that a screen can restore it when its view is made again.
 */
object ListStateSaver {
    /** The layout manager's saved state, or null when the list has no layout manager yet. */
    @Suppress("UNUSED_PARAMETER")
    fun save(recyclerView: RecyclerView, reason: String): Parcelable? =
        recyclerView.layoutManager?.onSaveInstanceState()
}
