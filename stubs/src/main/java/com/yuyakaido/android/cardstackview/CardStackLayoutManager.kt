// Stand-in for the CardStackView library (com.yuyakaido.android.cardstackview), which no registry
// here serves: lays the adapter's cards out as a stack (the top card over the next ones, each
// smaller by the scale interval), moves the top card by a drag or by scrollToPosition, and
// reports each card that leaves or comes to the top to the listener.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CardStackLayoutManager(
    private val context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    var topPosition = 0
        private set
    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions: List<Direction> = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var overlayInterpolator: Interpolator? = null
    private var appeared = -1

    fun setStackFrom(value: StackFrom) { stackFrom = value }
    fun setVisibleCount(value: Int) { visibleCount = maxOf(1, value) }
    fun setTranslationInterval(value: Float) { translationInterval = value }
    fun setScaleInterval(value: Float) { scaleInterval = value }
    fun setSwipeThreshold(value: Float) { swipeThreshold = value }
    fun setMaxDegree(value: Float) { maxDegree = value }
    fun setDirections(value: List<Direction>) { directions = value }
    fun setCanScrollHorizontal(value: Boolean) { canScrollHorizontal = value }
    fun setCanScrollVertical(value: Boolean) { canScrollVertical = value }
    fun setSwipeableMethod(value: SwipeableMethod) { swipeableMethod = value }
    fun setOverlayInterpolator(value: Interpolator) { overlayInterpolator = value }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition > state.itemCount) topPosition = state.itemCount
        val last = minOf(topPosition + visibleCount, state.itemCount) - 1
        // The deepest card is added first, so the top card is drawn last, over the others.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val depth = position - topPosition
            val scale = Math.pow(scaleInterval.toDouble(), depth.toDouble()).toFloat()
            view.scaleX = scale
            view.scaleY = scale
            view.translationX = 0f
            view.rotation = 0f
            view.translationY = when (stackFrom) {
                StackFrom.Bottom -> depth * translationInterval * view.resources.displayMetrics.density
                StackFrom.Top -> -depth * translationInterval * view.resources.displayMetrics.density
                StackFrom.None -> 0f
            }
        }
        if (topPosition < state.itemCount && appeared != topPosition) {
            appeared = topPosition
            listener.onCardAppeared(topView(), topPosition)
        }
    }

    /** The card on top of the stack, or null when every card has left. */
    fun topView(): View? = (0 until childCount).map { getChildAt(it)!! }
        .firstOrNull { getPosition(it) == topPosition }

    override fun scrollToPosition(position: Int) {
        if (position < 0 || position == topPosition) return
        moveTo(position, null)
    }

    /** Takes the top card off in [direction] and brings the next one up. */
    fun swipe(direction: Direction) {
        if (topPosition >= itemCount) return
        moveTo(topPosition + 1, direction)
    }

    private fun moveTo(position: Int, direction: Direction?) {
        val leaving = topView()
        val left = topPosition
        topPosition = minOf(position, itemCount)
        if (direction != null) listener.onCardSwiped(direction)
        listener.onCardDisappeared(leaving, left)
        requestLayout()
    }

    /** Follows a drag of the top card by (dx, dy) pixels from where it lies. */
    fun drag(dx: Float, dy: Float) {
        val view = topView() ?: return
        if (!swipeableMethod.canSwipeManually()) return
        view.translationX = if (canScrollHorizontal) dx else 0f
        view.translationY = if (canScrollVertical) dy else 0f
        view.rotation = if (width > 0) maxDegree * dx / width else 0f
        listener.onCardDragging(direction(dx, dy), ratio(dx, dy))
    }

    /** Ends a drag: past the swipe threshold in an allowed direction the card leaves, else it returns. */
    fun release(dx: Float, dy: Float) {
        val view = topView() ?: return
        val direction = direction(dx, dy)
        if (swipeableMethod.canSwipeManually() && ratio(dx, dy) >= swipeThreshold && direction in directions) {
            swipe(direction)
        } else {
            view.translationX = 0f
            view.translationY = 0f
            view.rotation = 0f
            listener.onCardCanceled()
        }
    }

    private fun direction(dx: Float, dy: Float) = if (abs(dx) >= abs(dy)) {
        if (dx < 0) Direction.Left else Direction.Right
    } else {
        if (dy < 0) Direction.Top else Direction.Bottom
    }

    private fun ratio(dx: Float, dy: Float): Float {
        val horizontal = if (width > 0) abs(dx) / width else 0f
        val vertical = if (height > 0) abs(dy) / height else 0f
        return minOf(1f, maxOf(horizontal, vertical))
    }
}
