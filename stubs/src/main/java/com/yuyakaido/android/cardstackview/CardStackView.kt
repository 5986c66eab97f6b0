// Stand-in for the CardStackView library (com.yuyakaido.android.cardstackview), which no registry
// here serves: a RecyclerView whose CardStackLayoutManager stacks the cards; a drag on the view
// moves the top card, and letting go past the threshold swipes it away.
package com.yuyakaido.android.cardstackview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (layoutManager !is CardStackLayoutManager) return super.onInterceptTouchEvent(e)
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            dragging = false
            return false
        }
        if (e.actionMasked == MotionEvent.ACTION_MOVE) {
            dragging = Math.hypot((e.x - downX).toDouble(), (e.y - downY).toDouble()) > touchSlop()
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = layoutManager as? CardStackLayoutManager ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = e.x; downY = e.y }
            MotionEvent.ACTION_MOVE -> manager.drag(e.x - downX, e.y - downY)
            MotionEvent.ACTION_UP -> manager.release(e.x - downX, e.y - downY)
            MotionEvent.ACTION_CANCEL -> manager.release(0f, 0f)
        }
        return true
    }

    private fun touchSlop() = android.view.ViewConfiguration.get(context).scaledTouchSlop
}
