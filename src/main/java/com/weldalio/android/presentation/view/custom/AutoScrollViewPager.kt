package com.weldalio.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The comments carousel of the onboarding T paywall: a pager that the slide animation scrolls by
 * hand, frame by frame, and that moves on to the next comment when the slide ends.
 */
class AutoScrollViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var isScrollEnabled = true

    /** Back to the first comment, with no scroll offset left from an earlier slide. */
    fun reset() {
        scrollTo(0, 0)
        setCurrentItem(0, false)
    }

    fun scrollBy(delta: Int) = scrollBy(delta, 0)

    /** Moves on to the next comment, from the last one back to the first. */
    fun startAutoScroll() {
        val count = adapter?.count ?: return
        if (count > 0) setCurrentItem((currentItem + 1) % count, true)
    }
}
