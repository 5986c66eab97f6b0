package scrolling

/** Work prepared for an item that is about to scroll into view. */
interface ScrollAnimation {
    /** The item is about to show: do the work now. */
    fun startAnimation()

    fun cancel()
}

/** Makes the work for the item at an index (DragScrollState's animationFactory). */
fun interface ScrollAnimationFactory {
    fun createAnimation(index: Int): ScrollAnimation
}

/** A measure pass that waits; stop runs it now, and it takes the pending scroll it can. */
fun interface PendingLayout {
    fun stop()
}
