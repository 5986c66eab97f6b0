package scrolling

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

/**
 * The scroll state of a dragged list (MultiActionFunction1's kind 1 takes its drags): the current
 * page, the scroll not yet applied, and the tracker that prepares the next item while
 * flingAnimationEnabled.
 */
class DragScrollState(
    initialLayout: PageLayout,
    val animationFactory: ScrollAnimationFactory,
    val flingAnimationEnabled: Boolean = true
) {
    val tracker = FlingTracker()

    /** Scroll taken from drags but not yet applied to a page, in pixels. */
    var pendingScroll = 0f

    var isDragging = false

    val layoutResult: MutableState<PageLayout> = mutableStateOf(initialLayout, neverEqualPolicy())

    /** True once a lookahead pass has laid the list out. */
    var lookahead = false

    /** The page that the approach pass shows while a lookahead page exists. */
    var approachLayout: PageLayout? = null

    /** Written to make readers of the placement lay out again. */
    val invalidator: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

    /** The measure pass waiting to take the pending scroll, when the page can't just be moved. */
    var pendingJob: PendingLayout? = null

    val currentLayout: PageLayout get() = layoutResult.value

    fun canScrollForward(): Boolean {
        val layout = currentLayout
        val last = layout.visibleItems.lastOrNull() ?: return false
        return last.index < layout.itemCount - 1 || last.offset + last.size > layout.viewportEnd
    }

    fun canScrollBackward(): Boolean {
        val layout = currentLayout
        val first = layout.visibleItems.firstOrNull() ?: return false
        return first.index > 0 || first.offset < layout.viewportStart
    }

    /**
     * Makes layout the current page and takes the scroll it consumed out of pendingScroll. A
     * lookahead page sets lookahead; when the visible items changed (sameItems false) the
     * tracker's target is dropped.
     */
    fun applyPage(layout: PageLayout, lookahead: Boolean, sameItems: Boolean) {
        if (lookahead) this.lookahead = true
        pendingScroll -= layout.consumedScroll
        layoutResult.value = layout
        if (!sameItems) tracker.reset()
    }
}
