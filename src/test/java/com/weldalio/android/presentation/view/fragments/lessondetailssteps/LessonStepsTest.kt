package com.weldalio.android.presentation.view.fragments.lessondetailssteps

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.models.domain.CourseLessonStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A course's lessons from the app's start: a lesson of steps runs through its pager to its completion,
 * and the user's first completed lesson ends on the session-complete screen.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // a tall screen: the lists show whole
class LessonStepsTest {

    private val s = ReturningUserStart()
    private val db get() = ((s.app as app.di3.ComponentProvider).getComponent() as app.di.AppGraph).database
    private val raw get() = s.app.getSharedPreferences("com.everydogyy.android", 0)

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Lets the main looper and the background loads run until [text] shows (at most 10 s). */
    private fun waitFor(text: String) {
        for (i in 0 until 100) {
            if (find(s.activity.window.decorView, text) != null) return
            s.idle(1)
            Thread.sleep(50)
        }
    }

    /** From the training tab: the [course], then its lesson at [position] in the course's list. */
    private fun openLesson(course: String, position: Int, paid: Boolean = false) {
        runBlocking(Dispatchers.IO) { db.clearAllTables() } // the database outlives a test
        s.start()
        waitFor(course)
        var v = find(s.activity.window.decorView, course)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        s.idle(20)
        assertEquals(R.id.courseDetailFragment, s.screen)
        if (paid) s.prefs.setWifiOnly(false) // test-only: the purchase flow's record of a paid user ("freeUser")
        val lessons = s.activity.findViewById<RecyclerView>(R.id.lessons)!!
        for (i in 0 until 100) if ((lessons.adapter?.itemCount ?: 0) <= position) { s.idle(1); Thread.sleep(50) }
        s.idle()
        lessons.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        s.idle(10)
    }

    @Test
    fun aLessonOfStepsRunsToItsCompletion() {
        openLesson("Adult dog manners", 2, paid = true) // the second lesson, of three steps, locked
        assertEquals(R.id.lessonDetailsStepsFragment, s.screen)
        for (i in 0 until 3) s.tap(R.id.nextButton)
        s.idle(10)

        // The last step completes the lesson: its row, today's streak, the last course and lesson; the pager closes.
        assertEquals(CourseLessonStatus.COMPLETED.value, runBlocking(Dispatchers.IO) { db.lessonDao().findLesson(6, 2) }!!.lessonStatus)
        assertEquals(1, runBlocking(Dispatchers.IO) { db.streakDao().getAllStreaks() }.count { it.isComplete })
        assertEquals(6, raw.getInt("last_completed_course_id", -1))
        assertEquals(2, raw.getInt("last_completed_lesson_id", -1))
        assertEquals(R.id.courseDetailFragment, s.screen)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone: session complete's buttons show on it
    fun theFirstCompletedLessonEndsOnSessionComplete() {
        openLesson("Adult dog manners", 1) // the first lesson, free
        assertEquals(R.id.lessonDetailFragment, s.screen)
        val complete = s.activity.getString(R.string.lesson_complete_button)
        waitFor(complete)
        find(s.activity.window.decorView, complete)!!.performClick()
        s.idle(10)

        // The first lesson's popup; closing it opens session complete in the lesson's place.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.idle(10)
        assertEquals(R.id.sessionCompleteFragment, s.screen)
        assertEquals(CourseLessonStatus.COMPLETED.value, runBlocking(Dispatchers.IO) { db.lessonDao().findLesson(6, 1) }!!.lessonStatus)
        for (id in listOf(R.id.btn_rate, R.id.btn_submit)) {
            val button = s.activity.findViewById<View>(id)!!
            val at = IntArray(2).also(button::getLocationInWindow)
            assertTrue(button.isShown && button.height > 0 && at[1] + button.height <= button.rootView.height)
        }
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.idle(10)
        assertEquals(R.id.courseDetailFragment, s.screen)
    }
}
