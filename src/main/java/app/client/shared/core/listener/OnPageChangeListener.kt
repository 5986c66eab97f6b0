package app.client.shared.core.listener

import com.weldalio.android.core.customview.Pager

/** Told each time the [Pager] scrolls, so that its page indicator can redraw. */
interface OnPageChangeListener {
    fun onPageChanged(scroller: Pager)
}
