package com.weldalio.android.presentation.view.fragments.onboarding

import android.view.View
import android.widget.CheckBox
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

/** Onboarding Normal (variant C), from the app's start when remote config names it, tapped through. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OnboardingNormalTest {

    private lateinit var activity: MainActivity

    private fun idle() = idleFrames()

    private fun tap(id: Int) {
        tapShown(activity.findViewById<View>(id)!!)
        idle()
    }

    @Test
    fun puppyParentWithTheTricksGoalGetsItsCourseAndEndsInTheTabs() {
        val (activity, nav) = startOnboardingVariant("C")
        this.activity = activity
        assertEquals(R.id.startOnBoardingFragment, nav.currentDestination!!.id)

        tap(R.id.btnStart)
        assertEquals(R.id.secondOnBoardingFragment, nav.currentDestination!!.id)
        // The shared layouts show Normal's own views only, not those of the variants without a route.
        assertEquals(false, activity.findViewById<View>(R.id.nextButton)!!.isShown)
        tap(R.id.button)
        assertEquals(R.id.sixthOnBoardingFragment, nav.currentDestination!!.id)
        assertEquals(false, activity.findViewById<View>(R.id.roleOption1)!!.isShown)
        tap(R.id.puppyContainer)
        assertEquals(R.id.thirdOnBoardingBFragment, nav.currentDestination!!.id)
        // The puppy's goals: the second one alone picks its own course.
        assertEquals(activity.getString(R.string.third_on_boarding_c_goal_1_2), activity.findViewById<CheckBox>(R.id.cbSecondGoal)!!.text.toString())
        tap(R.id.cbSecondGoal)
        tap(R.id.btnContinue)
        assertEquals(R.id.finalOnBoardingFragment, nav.currentDestination!!.id)

        val prefs = PreferencesSettingsStore(activity)
        assertEquals(7, prefs.getPhase()) // secondaryLessonId("en")
        assertEquals("puppy", prefs.getDogParentType())
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
        // The next start opens the tabs, with the course in progress on the Today tab.
        assertEquals(CourseLessonStatus.IN_PROGRESS, nextStartCourseStatus(7))
    }

    @Test
    fun futureDogParentWithTheThirdGoalGetsTheAdultCourse() {
        val (activity, nav) = startOnboardingVariant("C")
        this.activity = activity
        tap(R.id.btnStart)
        tap(R.id.button)
        tap(R.id.dogParentContainer)
        assertEquals(R.id.thirdOnBoardingBFragment, nav.currentDestination!!.id)
        // No dog yet: its own title, and no "no goals" link.
        assertEquals(activity.getString(R.string.third_on_boarding_c_title_2), activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tvNoGoals)!!.visibility)
        tap(R.id.cbThirdGoal)
        tap(R.id.btnContinue)
        assertEquals(R.id.finalOnBoardingFragment, nav.currentDestination!!.id)

        val prefs = PreferencesSettingsStore(activity)
        assertEquals(6, prefs.getPhase()) // tertiaryLessonId("en")
        assertEquals("wanna_be_dog_parent", prefs.getDogParentType())
    }

    @Test
    fun puppyParentWithTwoGoalsGetsTheBaseCourse() {
        val (activity, nav) = startOnboardingVariant("C")
        this.activity = activity
        tap(R.id.btnStart)
        tap(R.id.button)
        tap(R.id.puppyContainer)
        // Each goal alone has its own course (tricks 7, games 9); together they get the base one.
        tap(R.id.cbSecondGoal)
        tap(R.id.cbThirdGoal)
        tap(R.id.btnContinue)
        assertEquals(R.id.finalOnBoardingFragment, nav.currentDestination!!.id)
        assertEquals(0, PreferencesSettingsStore(activity).getPhase()) // baseLessonId("en")
    }
}
