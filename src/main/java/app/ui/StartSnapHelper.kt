/*
 * Snaps a horizontal RecyclerView so the item whose start edge is nearest the start padding lines
 * up with that padding, rather than being centered. findSnapView picks that item and
 * calculateDistanceToFinalSnap gives the scroll needed. Both lazily create and share one
 * horizontal OrientationHelper. Vertical layouts use the parent's choice of view but get a zero
 * distance.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartSnapHelper : LinearSnapHelper() {

    private var orientationHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager,
                                              targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (orientationHelper == null) {
                orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            // Example: a child starting at 120px with 16px start padding yields 104, scrolling it
            // left by 104. out[1] always stays 0.
            out[0] = orientationHelper!!.getDecoratedStart(targetView) -
                    orientationHelper!!.startAfterPadding
        } else {
            out[0] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (!layoutManager.canScrollHorizontally()) {
            super.findSnapView(layoutManager)
        } else {
            if (orientationHelper == null) {
                orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            val padding = orientationHelper!!.startAfterPadding
            var targetView: View? = null
            var min = Int.MAX_VALUE
            val count = layoutManager.childCount
            // Keeps the child with the smallest absolute offset from the padding. On a tie the
            // earlier child wins, and with no children the result is null.
            for (i in 0 until count) {
                val child = layoutManager.getChildAt(i) ?: continue
                val x = Math.abs(orientationHelper!!.getDecoratedStart(child) - padding)
                if (x < min) {
                    min = x
                    targetView = child
                }
            }
            targetView
        }
    }

}
