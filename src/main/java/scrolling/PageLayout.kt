package scrolling

/** One laid-out item: its index in the list, and where it starts and how long it is, in pixels. */
class PageItem(val index: Int, val offset: Int, val size: Int)

/**
 * A measured page of a scrolled list: the items in view, the list's item count and the viewport's
 * start and end offsets. consumedScroll is the scroll that produced this page from the one before.
 */
class PageLayout(
    val visibleItems: List<PageItem>,
    val itemCount: Int,
    val viewportStart: Int,
    val viewportEnd: Int,
    val consumedScroll: Float = 0f
) {
    val viewportSize: Int get() = viewportEnd - viewportStart

    /**
     * This page moved by delta pixels without a new measure pass, or null when that needs one: when
     * a gap would open at either end, so another item must come in, or, with itemsStay, when the
     * first or last visible item would leave the viewport.
     */
    fun findPageAt(delta: Int, itemsStay: Boolean): PageLayout? {
        if (visibleItems.isEmpty()) return null
        val first = visibleItems.first()
        val last = visibleItems.last()
        val fits = if (delta < 0) {
            last.offset + last.size + delta >= viewportEnd &&
                (!itemsStay || first.offset + first.size + delta > viewportStart)
        } else {
            first.offset + delta <= viewportStart &&
                (!itemsStay || last.offset + delta < viewportEnd)
        }
        if (!fits) return null
        return PageLayout(
            visibleItems.map { PageItem(it.index, it.offset + delta, it.size) },
            itemCount,
            viewportStart,
            viewportEnd,
            delta.toFloat()
        )
    }
}
