package com.weldalio.android.presentation.view.fragments.paywall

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

/** Texts built from plurals read as words: the main paywall's monthly price line, met on a locked lesson. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PluralTextsTest {

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theMainPaywallsMonthlyPriceReadsAsWords() {
        val s = ReturningUserStart().start()
        for (i in 0 until 100) if (find(s.activity.window.decorView, "Puppy basics") == null) s.idle(1)
        var course = find(s.activity.window.decorView, "Puppy basics")!!
        while (!course.hasOnClickListeners()) course = course.parent as View
        tapShown(course)
        s.idle(20)
        val lessons = s.activity.findViewById<RecyclerView>(R.id.lessons)!!
        for (i in 0 until 100) if ((lessons.adapter?.itemCount ?: 0) <= 3) s.idle(1)
        s.idle()
        tapShown(lessons.findViewHolderForAdapterPosition(3)!!.itemView) // a locked lesson
        s.idle(10)
        assertEquals(R.id.purchaseHFragment, s.screen)

        val price = s.activity.findViewById<TextView>(R.id.periodLeft)!!
        assertEquals("$19.99\nper month", price.text.toString())
        assertTrue(price.isShown && price.width > 0)
    }
}
