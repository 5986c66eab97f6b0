package com.weldalio.android.presentation.view.fragments.weldelio

import app.di.AppGraph
import app.di3.ComponentProvider
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import galteren.BaseMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The streak screen: its continue records today in the database, which the current and longest streaks count. */
@RunWith(RobolectricTestRunner::class)
class StreakTest {

    @Test
    fun continueRecordsTodaysStreak() {
        val graph = RuntimeEnvironment.getApplication() as ComponentProvider
        runBlocking(Dispatchers.IO) { (graph.getComponent() as AppGraph).database.clearAllTables() } // the database outlives a test
        val s = ReturningUserStart().start()
        val streaks = ((s.app as ComponentProvider).getComponent() as AppGraph).streakRepositoryHolder.streakRepository
        assertEquals(0, runBlocking { streaks.loadStreak() })
        // The course intro opens after onboarding; no screen opens its streak page, so the navigator does.
        val navigator = (s.activity as BaseMainActivity).activityComponent.navigator
        navigator.start(OnboardingStep.COURSE_INTRO_START, null, AnimationType.PUSH)
        s.idle()
        navigator.start(OnboardingStep.COURSE_INTRO_STREAK, null, AnimationType.PUSH)
        s.idle()
        assertEquals(R.id.weldeLioStreakFragment, s.screen)
        // Continue is enabled once the image's animation ends.
        s.tap(R.id.text)
        s.idle()
        assertEquals(1, runBlocking { streaks.loadStreak() })
        assertEquals(1, runBlocking { streaks.getLongestStreak() })
        // The intro closes, back to the tabs.
        assertEquals(R.id.insideNavigationFragment, s.screen)
    }
}
