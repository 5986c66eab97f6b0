package com.weldalio.android.presentation.view.fragments.firstsession

import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.data.database.WeldaLioDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first session from the app's start: the courses tab's day card, learning with its steps, congrats and its rating, training, playtime. */
@RunWith(RobolectricTestRunner::class)
class FirstSessionTest {

    private fun savedLessons() = WeldaLioDatabase.instance!!.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM FirstSessionLessonEntity").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun dayCardLeadsThroughTheFirstSession() {
        val s = ReturningUserStart().start()
        assertEquals(R.id.insideNavigationFragment, s.screen)
        s.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
        s.tap(R.id.cardLearning)
        assertEquals(R.id.firstSessionLearningFragment, s.screen)
        s.idle(10)
        // The lesson's button closes its content list.
        val content = s.activity.findViewById<RecyclerView>(R.id.lessonContent)!!
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        s.idle()
        s.tap(R.id.btnComplete)
        assertEquals(R.id.firstSessionStepsFragment, s.screen)
        for (i in 0 until 6) {
            if (s.screen != R.id.firstSessionStepsFragment) break
            s.tap(R.id.btnPlay)
        }
        // The last step saves the day's learning lesson and congratulates.
        assertEquals(R.id.firstSessionCongratsFragment, s.screen)
        assertEquals(1, savedLessons())

        s.activity.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        s.tap(R.id.button)
        s.tap(R.id.imageView)
        // The day's training is still ahead.
        assertEquals(R.id.firstSessionBravoFragment, s.screen)
        s.tap(R.id.button)
        assertEquals(R.id.firstSessionTrainingFragment, s.screen)
        // Finishing the training saves its lesson; playtime is left.
        s.tap(R.id.button)
        assertEquals(R.id.firstSessionWellDoneFragment, s.screen)
        assertEquals(2, savedLessons())
        s.tap(R.id.button)
        assertEquals(R.id.firstSessionPlaytimeFragment, s.screen)
    }
}
