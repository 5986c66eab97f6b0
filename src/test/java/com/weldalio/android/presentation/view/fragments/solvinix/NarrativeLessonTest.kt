package com.weldalio.android.presentation.view.fragments.solvinix

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.tapShown
import com.weldalio.android.models.domain.CourseLessonStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The puppy course's narrative lesson from the app's start (training tab, the course, its third lesson): it opens
 * on its first step with that step's answers; an answer leads to the next step, whose answer ends the lesson.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
class NarrativeLessonTest {

    private val s = ReturningUserStart()
    private val db get() = ((s.app as app.di3.ComponentProvider).getComponent() as app.di.AppGraph).database

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Lets the main looper and the background loads run until [text] shows (at most 10 s). */
    private fun waitFor(text: String): View? {
        for (i in 0 until 100) {
            find(s.activity.window.decorView, text)?.let { return it }
            s.idle(1)
            Thread.sleep(50)
        }
        return null
    }

    private fun button(id: Int) = s.activity.findViewById<Button>(id)!!

    @Test
    fun aNarrativeLessonShowsItsAnswersAndRunsThroughThem() {
        runBlocking(Dispatchers.IO) { db.clearAllTables() } // the database outlives a test
        s.start()
        var course = waitFor("Puppy basics")!!
        while (!course.hasOnClickListeners()) course = course.parent as View
        tapShown(course)
        s.idle(20)
        assertEquals(R.id.courseDetailFragment, s.screen)
        s.prefs.setWifiOnly(false) // test-only: the purchase flow's record of a paid user ("freeUser")
        val lessons = s.activity.findViewById<RecyclerView>(R.id.lessons)!!
        for (i in 0 until 100) if ((lessons.adapter?.itemCount ?: 0) <= 3) { s.idle(1); Thread.sleep(50) }
        s.idle()
        tapShown(lessons.findViewHolderForAdapterPosition(3)!!.itemView) // the third lesson, narrative, locked
        s.idle(10)
        assertEquals(R.id.solviNixFragment, s.screen)

        // The first step and its two answers.
        waitFor("Your puppy is sniffing the grass. What do you do?")!!
        assertEquals(View.VISIBLE, s.activity.findViewById<View>(R.id.twoButtonsLayout)!!.visibility)
        assertEquals("Call once, cheerfully", button(R.id.btnLeft).text.toString())
        assertEquals("Run after it", button(R.id.btnRight).text.toString())

        // An answer: the answers go, the step it leads to shows with its own answer.
        tapShown(button(R.id.btnLeft))
        waitFor("Great: crouch down and reward when your puppy arrives.")!!
        s.idle(5)
        assertEquals(View.GONE, s.activity.findViewById<View>(R.id.twoButtonsLayout)!!.visibility)
        assertEquals(View.VISIBLE, button(R.id.btnAction).visibility)
        assertEquals("Done", button(R.id.btnAction).text.toString())

        // The last step's answer ends the lesson: it is saved once, as completed, and the course shows again.
        tapShown(button(R.id.btnAction))
        s.idle(20)
        assertEquals(CourseLessonStatus.COMPLETED.value, runBlocking(Dispatchers.IO) { db.lessonDao().findLesson(0, 43) }!!.lessonStatus)
        assertEquals(1, db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM LessonEntity WHERE courseId = 0 AND lessonId = 43").use { it.moveToFirst(); it.getInt(0) })
        assertEquals(R.id.courseDetailFragment, s.screen)
    }
}
