package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.tapShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feeding calculator's plan, from the adopted dog's course, reads as what was answered. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class FeedingPlanAnswersTest {

    private fun shown(v: View): List<View> = if (!v.isShown) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    private fun ReturningUserStart.texts() = shown(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /** Taps the shown view that reads [text], or the clickable view that holds it, scrolling down to it. */
    private fun ReturningUserStart.tapText(text: String) {
        repeat(20) { if (text !in texts()) { activity.findViewById<ViewGroup>(R.id.currentCourses)?.scrollBy(0, 300); idle(2) } }
        var v = shown(activity.window.decorView).first { it is TextView && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        tapShown(v)
        idle(30)
    }

    /** Answers the questions from the first, one answer a question, and reads the plan's result and schedule. */
    private fun ReturningUserStart.plan(vararg answers: String): List<String> {
        answers.forEach { tapText(it) }
        idle(40)
        assertEquals(R.id.resultFragment, screen)
        val result = texts()
        tapText(app.getString(R.string.feeding_show_schedule))
        assertEquals(R.id.scheduleFragment, screen)
        return result + texts()
    }

    @Test
    fun thePlanGoesFromTheFoodItEatsToTheFoodChosenForItsShape() {
        val s = ReturningUserStart().start()
        s.prefs.setCurrentCourseId(32) // the adopted dog's course, which holds the feeding lesson
        s.prefs.setWifiOnly(false) // test-only: a paid user ("freeUser" false), whom the plan shows to
        s.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
        s.tapText("In progress")
        s.tapText(s.app.getString(R.string.adopted_feeding_caption))
        tapShown(s.activity.findViewById<View>(R.id.btnContinue)!!)
        s.idle(10)

        val raw = s.plan("Raw food", "1 to 7 years", "Medium", "Yes", "Ideal weight", "Raw food")
        // Raw food now and raw food chosen: the plan keeps the raw food, and no text moves it off it.
        assertEquals("Plan 17: keep feeding raw food", raw.first { it.startsWith("Plan") })
        assertTrue(raw.contains("raw food: usual portion"))
        assertEquals(emptyList<String>(), raw.filter { "dry" in it || "wet" in it })

        // Back to the first question, as the user goes back to change the answers.
        while (s.screen != R.id.dogFoodPreferencesFragment) { s.activity.onBackPressedDispatcher.onBackPressed(); s.idle(10) }
        val unknown = s.plan("I don't know", "Older than 7 years", "Large", "No", "Overweight", "Dry food")
        // Food unknown, overweight, dry food chosen: dry food starts gradually, in smaller portions.
        assertEquals("Plan 28: start dry food gradually over 7 days", unknown.first { it.startsWith("Plan") })
        assertTrue(unknown.any { "overweight: give 10% less" in it })
        assertEquals("0% current food + 100% dry food", unknown.last())
        assertEquals(emptyList<String>(), unknown.filter { "raw" in it || "wet" in it })
    }
}
