package com.weldalio.android.presentation.view.fragments.firstsession

import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.di.AppGraph
import app.di3.ComponentProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.data.database.WeldaLioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The first session from the app's start: the courses tab's day card, training, learning with its steps,
 * congrats and its rating, playtime, day completed and back to the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class FirstSessionTest {

    private fun savedLessons() = WeldaLioDatabase.instance!!.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM FirstSessionLessonEntity WHERE courseId = 39 AND lessonStatus = 1").use { it.moveToFirst(); it.getInt(0) }

    private fun openDayCard(s: ReturningUserStart) {
        s.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
    }

    /** Scrolls the lesson's content list to its button and taps it. */
    private fun tapContentButton(s: ReturningUserStart) {
        s.idle(10)
        val content = s.activity.findViewById<RecyclerView>(R.id.lessonContent)!!
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        s.idle()
        s.tap(R.id.btnComplete)
    }

    @Test
    fun dayCardLeadsThroughTheFirstSessionToTheDayCompleted() {
        val graph = (RuntimeEnvironment.getApplication() as ComponentProvider).getComponent() as AppGraph
        runBlocking(Dispatchers.IO) { graph.database.clearAllTables() } // the database outlives a test
        val s = ReturningUserStart().start()
        assertEquals(R.id.insideNavigationFragment, s.screen)
        openDayCard(s)

        // The day's training first: finishing it saves its lesson and goes back to the day card.
        s.tap(R.id.cardTraining)
        assertEquals(R.id.firstSessionTrainingFragment, s.screen)
        s.tap(R.id.button)
        assertEquals(1, savedLessons())
        assertEquals(R.id.insideNavigationFragment, s.screen)
        openDayCard(s)

        s.tap(R.id.cardLearning)
        assertEquals(R.id.firstSessionLearningFragment, s.screen)
        tapContentButton(s)
        assertEquals(R.id.firstSessionStepsFragment, s.screen)
        for (i in 0 until 6) {
            if (s.screen != R.id.firstSessionStepsFragment) break
            s.tap(R.id.btnPlay)
        }
        // The last step saves the day's learning lesson and congratulates.
        assertEquals(R.id.firstSessionCongratsFragment, s.screen)
        assertEquals(2, savedLessons())

        s.activity.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        s.tap(R.id.button)
        s.tap(R.id.imageView)
        // The training is done: playtime is left.
        assertEquals(R.id.firstSessionWellDoneFragment, s.screen)
        s.tap(R.id.button)
        assertEquals(R.id.firstSessionPlaytimeFragment, s.screen)
        // Playing saves the playtime lesson; with the day's lessons all done, the day is completed.
        tapContentButton(s)
        assertEquals(3, savedLessons())
        assertEquals(R.id.firstSessionDayCompletedFragment, s.screen)

        s.tap(R.id.btnComplete)
        for (i in 0 until 500) if (s.screen == R.id.firstSessionDayCompletedFragment) s.idle(1) // saving runs on IO (slow under load)
        assertEquals(R.id.insideNavigationFragment, s.screen)
        // The first-session state: the course, the day completed and when.
        val state = s.prefs.getPriceRange()
        assertEquals(39, state.first)
        assertEquals(1, state.second)
        assertTrue(System.currentTimeMillis() - state.third < 60_000)
    }
}
