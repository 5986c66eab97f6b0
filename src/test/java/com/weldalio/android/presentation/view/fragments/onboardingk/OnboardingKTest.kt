package com.weldalio.android.presentation.view.fragments.onboardingk

import android.view.View
import app.bridge.PreferencesSettingsStore
import com.weldalio.android.R
import com.weldalio.android.tapShown
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.awaitDestination
import com.weldalio.android.presentation.view.fragments.idleFrames
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.nextStartCourseStatus
import com.weldalio.android.presentation.view.fragments.startOnboardingVariant
import com.weldalio.android.presentation.view.fragments.turnOnHomeRedesignV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Onboarding K (the short one), from the app's start when remote config names it: welcome, what we
 * have, the two short steps, the onboarding paywall declined through the special offer, then the
 * role and goal screens and the final one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OnboardingKTest {

    private lateinit var activity: MainActivity

    private fun idle() = idleFrames()

    private fun tap(id: Int) {
        tapShown(activity.findViewById<View>(id)!!)
        idle()
    }

    @Test
    fun declinedPaywallLeadsToTheRoleScreensAndTheTabs() {
        val (activity, nav) = startOnboardingVariant("K")
        this.activity = activity
        assertEquals(R.id.onboardingKStartFragment, nav.currentDestination!!.id)

        tap(R.id.btnStart)
        assertEquals(R.id.onboardingKSecondFragment, nav.currentDestination!!.id)
        tap(R.id.btnContinue)
        assertEquals(R.id.onboardingKThirdFragment, nav.currentDestination!!.id)
        tap(R.id.btnContinue)
        assertEquals(R.id.onboardingKFourthFragment, nav.currentDestination!!.id)
        tap(R.id.btnContinue)
        assertTrue(nav.currentDestination!!.id in setOf(R.id.onboardingHPurchaseFragment, R.id.onboardingTPurchaseFragment))

        // Declined: the special offer, declined too, then the role question.
        tap(R.id.ivClose)
        assertEquals(R.id.specialOfferHFragment, nav.awaitDestination(R.id.specialOfferHFragment, 5))
        tap(R.id.tvLater)
        assertEquals(R.id.currentRoleOnBoardingKFragment, nav.awaitDestination(R.id.currentRoleOnBoardingKFragment, 5))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.puppyParent)!!.visibility) // E's card
        tap(R.id.currentRoleOption) // a puppy's parent
        assertEquals(R.id.puppyParentOnBoardingKFragment, nav.currentDestination!!.id)
        tap(R.id.continueButton)
        assertEquals(R.id.finalOnBoardingFragment, nav.currentDestination!!.id)

        val prefs = PreferencesSettingsStore(activity)
        assertEquals(0, prefs.getPhase()) // baseLessonId("en"): the puppy course
        assertEquals("puppy", prefs.getDogParentType())
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
    }

    @Test
    fun futureDogParentWhoAdoptsGetsTheAdoptionCourseInProgressAtTheNextStart() {
        val (activity, nav) = startOnboardingVariant("K")
        this.activity = activity
        tap(R.id.btnStart)
        repeat(3) { tap(R.id.btnContinue) }
        tap(R.id.ivClose)
        nav.awaitDestination(R.id.specialOfferHFragment, 5)
        tap(R.id.tvLater)
        nav.awaitDestination(R.id.currentRoleOnBoardingKFragment, 5)
        tap(R.id.noDogOption) // no dog yet
        tap(R.id.secondGoal) // to adopt one
        assertEquals(R.id.finalOnBoardingFragment, nav.currentDestination!!.id)
        assertEquals(32, PreferencesSettingsStore(activity).getPhase()) // primaryLessonId("en")
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
        assertEquals(CourseLessonStatus.IN_PROGRESS, nextStartCourseStatus(32))
    }

    @Test
    fun withHomeRedesignV2TheSecondStepOpensWhenTheUserComesBackFromLogIn() {
        val (activity, nav) = startOnboardingVariant("K")
        this.activity = activity
        turnOnHomeRedesignV2(activity)
        tap(R.id.btnStart)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.onboardingKStartFragment, nav.currentDestination!!.id)

        tap(R.id.btnLogin)
        assertEquals(R.id.logInFragment, nav.currentDestination!!.id)
        tap(R.id.ivBack)
        assertEquals(R.id.onboardingKSecondFragment, nav.currentDestination!!.id)
    }
}
