package com.weldalio.android.presentation.view.fragments.onboardinge

import android.view.View
import android.widget.TextView
import app.bridge.PreferencesSettingsStore
import com.weldalio.android.R
import com.weldalio.android.tapShown
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.awaitDestination
import com.weldalio.android.presentation.view.fragments.idleFrames
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.nextStartCourseStatus
import com.weldalio.android.presentation.view.fragments.startOnboardingVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Onboarding E, from the app's start when remote config names it, tapped from welcome to the final screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OnboardingETest {

    private lateinit var activity: MainActivity

    private fun idle() = idleFrames()

    private fun tap(id: Int) {
        tapShown(activity.findViewById<View>(id)!!)
        idle()
    }

    @Test
    fun puppyParentWithTheGamesGoalGetsItsCourseAndEndsInTheTabs() {
        val (activity, nav) = startOnboardingVariant("E")
        this.activity = activity
        assertEquals(R.id.startOnBoardingEFragment, nav.currentDestination!!.id)

        tap(R.id.btnStart)
        assertEquals(R.id.secondOnBoardingEFragment, nav.currentDestination!!.id)
        tap(R.id.button)
        assertEquals(R.id.currentRoleOnBoardingEFragment, nav.currentDestination!!.id)
        // E's role cards show with their labels; K's cards on the same layout stay hidden.
        val title = activity.findViewById<View>(R.id.puppyParent)!!.findViewById<TextView>(R.id.tvShapeContainer)!!
        assertEquals(activity.getString(R.string.onboarding_role_puppy), title.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.currentRoleOption)!!.visibility)
        // A role's tap moves on, so no Continue shows that would do nothing.
        assertEquals(false, activity.findViewById<View>(R.id.btnContinue)!!.isShown)
        tap(R.id.puppyParent)
        assertEquals(R.id.puppyParentOnBoardingEFragment, nav.currentDestination!!.id)
        tap(R.id.thirdGoal)
        tap(R.id.continueButton)
        assertEquals(R.id.finalOnBoardingFragment, nav.currentDestination!!.id)

        val prefs = PreferencesSettingsStore(activity)
        assertEquals(9, prefs.getPhase()) // ninthLessonId("en"): the games goal alone
        assertEquals("puppy", prefs.getDogParentType())
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
        // The next start opens the tabs, with the course in progress on the Today tab.
        assertEquals(CourseLessonStatus.IN_PROGRESS, nextStartCourseStatus(9))
    }
}
