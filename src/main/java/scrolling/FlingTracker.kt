package scrolling

/**
 * Remembers the item that a drag brings into view next (index, -1 for none), the direction it
 * was found in, the work made for it and the last scroll consumed.
 */
class FlingTracker {
    var index = -1
    var forward = true
    var job: ScrollAnimation? = null
    var delta = 0f

    /** Drops the target and cancels its work. */
    fun reset() {
        index = -1
        job?.cancel()
        job = null
    }

    companion object {
        /** The item after the last visible one going forward, or before the first going back. */
        fun findTargetIndex(layout: PageLayout, forward: Boolean): Int =
            if (forward) layout.visibleItems.last().index + 1 else layout.visibleItems.first().index - 1
    }
}
