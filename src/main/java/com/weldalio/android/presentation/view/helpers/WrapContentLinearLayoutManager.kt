/*
 * A LinearLayoutManager that lays out 2000 extra pixels of items beyond the visible area and keeps
 * RecyclerView layout running past index errors.
 */
package com.weldalio.android.presentation.view.helpers

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Swallows an IndexOutOfBoundsException thrown while laying out children.
class WrapContentLinearLayoutManager :  LinearLayoutManager {
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context?) : super(context)

    @Deprecated("Deprecated in Java")
    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        // The extra space is in pixels and is requested on every layout, whatever the scroll
        // state, so off-screen items are bound early.
        return 2000
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The error is only logged; that layout pass ends early without rethrowing.
            Log.e("WrapLinearLayoutManager", "IndexOutOfBoundsException in RecyclerView happens")
        }
    }
}
