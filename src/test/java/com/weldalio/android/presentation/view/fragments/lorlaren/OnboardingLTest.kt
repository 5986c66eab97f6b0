package com.weldalio.android.presentation.view.fragments.lorlaren

import android.view.View
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.idleFrames
import com.weldalio.android.presentation.view.fragments.startOnboardingVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Onboarding L (the fitness questions), from the app's start when remote config names it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingLTest {

    private lateinit var activity: MainActivity

    private fun idle() = idleFrames()

    private fun tap(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun newUserAnswersTheFitnessQuestionsUpToTheLevelStep() {
        val (activity, nav) = startOnboardingVariant("L")
        this.activity = activity
        assertEquals(R.id.lorlaRenFirstFragment, nav.currentDestination!!.id)

        tap(R.id.btnStart)
        assertEquals(R.id.lorlaRenSecondFragment, nav.currentDestination!!.id)
        tap(R.id.btnNext)
        assertEquals(R.id.lorlaRenThirdFragment, nav.currentDestination!!.id)
        tap(R.id.btnNext)
        assertEquals(R.id.lorlaRenFourthFragment, nav.currentDestination!!.id)
        tap(R.id.btnNext)
        assertEquals(R.id.lorlaRenFifthFragment, nav.currentDestination!!.id)
        tap(R.id.radioButton2) // the dog's age
        assertEquals(R.id.lorlaRenSixFragment, nav.currentDestination!!.id)
        // The level step opens the preferences list, whose items' pictures are numeric drawable ids
        // (0x7f08026d...) that the build's resource table doesn't assign yet: the list can't bind.
    }
}
