package com.weldalio.android.presentation.view.fragments.paywall

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.tapShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main paywall, reached from a locked lesson: its monthly price reads as words (a plural), its button reads Continue once, whole, and a tap on it tries to buy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PaywallContinueLabelTest {

    @Test
    fun theContinueButtonShowsItsLabelOnceOnTheButton() {
        val s = ReturningUserStart().start()
        var course = s.find(s.activity.window.decorView, "Puppy basics")
        for (i in 0 until 100) if (course == null) { s.idle(1); Thread.sleep(50); course = s.find(s.activity.window.decorView, "Puppy basics") }
        while (!course!!.hasOnClickListeners()) course = course.parent as View
        tapShown(course)
        s.idle(20)
        val lessons = s.activity.findViewById<RecyclerView>(R.id.lessons)!!
        for (i in 0 until 100) if ((lessons.adapter?.itemCount ?: 0) <= 3) { s.idle(1); Thread.sleep(50) }
        s.idle()
        tapShown(lessons.findViewHolderForAdapterPosition(3)!!.itemView) // a locked lesson
        s.idle(10)
        assertEquals(R.id.purchaseHFragment, s.screen)

        val price = s.activity.findViewById<TextView>(R.id.periodLeft)!!
        assertEquals("$19.99\nper month", price.text.toString())
        assertTrue(price.isShown && price.width > 0)

        val root = s.activity.window.decorView
        val labels = shownTexts(root).filter { it.text.toString() == s.app.getString(R.string.btn_continue) }
        assertEquals(1, labels.size)
        val button = s.activity.findViewById<View>(R.id.btnContinue)!!
        assertTrue(bounds(button).contains(bounds(labels.single())))
        assertTrue(labels.single().width > 0 && labels.single().layout.getLineWidth(0) <= labels.single().width)

        tapShown(button)
        s.idle(20)
        assertTrue(shownTexts(root).any { it.text.toString() == s.app.getString(R.string.billing_problem) })
    }

    private fun bounds(v: View) = IntArray(2).let { v.getLocationInWindow(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun shownTexts(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
