package com.weldalio.android.presentation.view.fragments.dailyworkout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily workout from the app's start: the courses tab's workout card, the plan, the day, its completion. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
class DailyWorkoutTest {

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aWorkoutDayIsCompleted() {
        val s = ReturningUserStart()
        // The first session's three days ended days ago: the courses tab offers the daily workout.
        s.prefs.setSegmentRange(Triple(39, 3, System.currentTimeMillis() - 3 * 86_400_000L))
        s.start()
        s.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
        // No plan yet: the card asks for one; the puppy plan is saved and the card offers its first day.
        s.tap(R.id.btnStart)
        assertEquals(R.id.changedWorkoutPlanFragment, s.screen)
        s.tap(R.id.radioButton1)
        assertEquals(R.id.insideNavigationFragment, s.screen)
        s.idle(20)
        s.tap(R.id.btnStart)
        assertEquals(R.id.workoutDayContentFragment, s.screen)
        s.idle(10)
        val day = s.activity.findViewById<View>(R.id.contentList)!!
        assertTrue(find(day, "Your first workout") != null && find(day, "Leave it") != null)

        // The day's workout lesson opens with its contents; back returns to the day.
        var lesson = find(day, "Leave it")!!
        while (!lesson.hasOnClickListeners()) lesson = lesson.parent as View
        lesson.performClick()
        s.idle(10)
        assertEquals(R.id.workoutContentFragment, s.screen)
        assertTrue(find(s.activity.findViewById(R.id.recyclerView)!!, "Leave it: three short rounds") != null)
        s.tap(R.id.ivBack)
        assertEquals(R.id.workoutDayContentFragment, s.screen)

        // Completing the day saves it, the streak and the longest streak, and shows them.
        find(s.activity.findViewById(R.id.contentList)!!, s.app.getString(R.string.today_btn_complete))!!.performClick()
        s.idle(10)
        assertEquals(R.id.completeWorkoutDayFragment, s.screen)
        val raw = s.app.getSharedPreferences("com.everydogyy.android", 0)
        assertTrue(raw.getString("workout_complete_params", "")!!.contains("\"dayComplete\":1"))
        assertTrue(raw.getString("current_streak", "")!!.contains("\"currentStreak\":1"))
        assertEquals(1, raw.getInt("longest_streak", 0))
        assertEquals("1", s.activity.findViewById<TextView>(R.id.tvDescription)!!.text.toString())
        assertEquals("Longest streak: 1 day", s.activity.findViewById<TextView>(R.id.tvLongestStreak)!!.text.toString())
        s.tap(R.id.btnComplete)
        assertEquals(R.id.workoutDayContentFragment, s.screen)

        // Changing the plan: the current one is preselected; the adult plan is saved in its place.
        s.tap(R.id.ivChange)
        assertEquals(R.id.changedWorkoutPlanFragment, s.screen)
        assertTrue(s.activity.findViewById<android.widget.RadioButton>(R.id.radioButton1)!!.isChecked)
        s.tap(R.id.radioButton2)
        assertTrue(raw.getString("workout_complete_params", "")!!.contains("\"courseId\":36"))
    }
}
