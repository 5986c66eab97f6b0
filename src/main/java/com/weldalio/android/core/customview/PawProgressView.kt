package com.weldalio.android.core.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of countOfItems paws (drawn as circles), the first countOfCompletedItems filled; the
 * difficulty rows of the content lists show a level out of three with it.
 */
class PawProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var countOfItems = 3
    var countOfCompletedItems = 0
    private var defaultCountOfPaw = 3f

    private val completedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x7B, 0x4D, 0xD8) }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xDD, 0xDD, 0xDD) }

    fun setDefaultCountOfPaw(count: Float) {
        defaultCountOfPaw = count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize((size * defaultCountOfPaw).toInt(), widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (countOfItems <= 0) return
        val step = width.toFloat() / countOfItems
        val radius = minOf(step, height.toFloat()) / 2 * 0.8f
        for (i in 0 until countOfItems) {
            canvas.drawCircle(step * i + step / 2, height / 2f, radius, if (i < countOfCompletedItems) completedPaint else emptyPaint)
        }
    }
}
