package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.bridge.PreferencesSettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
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
import org.robolectric.Shadows.shadowOf

/** Onboarding L (the fitness questions), from the app's start when remote config names it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OnboardingLTest {

    private lateinit var activity: MainActivity

    private fun idle() = idleFrames()

    private fun tap(id: Int) {
        tapShown(activity.findViewById<View>(id)!!)
        idle()
    }

    @Test
    fun newUserAnswersTheFitnessQuestionsAndEndsInTheTabs() {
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
        tap(R.id.radioButton2) // the dog's age: older than six months
        assertEquals(R.id.lorlaRenSixFragment, nav.currentDestination!!.id)
        tap(R.id.radioButton1) // the level
        assertEquals(R.id.lorlaRenSevenFragment, nav.currentDestination!!.id)

        // The preferences list shows the pictures that the view model names by numeric id.
        val list = activity.findViewById<RecyclerView>(R.id.rvPreferences)!!
        val row = list.getChildAt(1)!!
        val picture = row.findViewById<ImageView>(R.id.firstImage)!!.drawable
        assertEquals(R.drawable.ic_pref_2, shadowOf(picture).createdFromResId)
        // A tap on the second item ticks it.
        val now = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, y, 0))
        idle()
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.secondImage)!!.visibility == View.VISIBLE)

        tap(R.id.btnNext)
        assertEquals(R.id.finalOnBoardingFragment, nav.currentDestination!!.id)
        // The ticked preference is what the step reports.
        val sent = FirebaseAnalytics.getInstance(activity).events.last { it.first == "click_fitness_onboard_next" }.second!!
        assertEquals("[tricks]", sent.getString("preference"))
        // The answers are saved as the other variants save theirs.
        val prefs = PreferencesSettingsStore(activity)
        assertEquals("adult", prefs.getDogParentType())
        assertEquals("tricks", prefs.prefs.getString("onboarding_goal", null))
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
        assertEquals(6, app.bridge.PreferencesSettingsStore(activity).getPhase()) // an adult dog's age: tertiaryLessonId("en")
        // The next start opens the tabs, with the course in progress on the Today tab.
        assertEquals(CourseLessonStatus.IN_PROGRESS, nextStartCourseStatus(6))
    }

    @Test
    fun withHomeRedesignV2TheSecondStepOpensWhenTheUserComesBackFromLogIn() {
        val (activity, nav) = startOnboardingVariant("L")
        this.activity = activity
        turnOnHomeRedesignV2(activity)
        tap(R.id.btnStart)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.lorlaRenFirstFragment, nav.currentDestination!!.id)

        tap(R.id.login)
        assertEquals(R.id.logInFragment, nav.currentDestination!!.id)
        tap(R.id.ivBack)
        assertEquals(R.id.lorlaRenSecondFragment, nav.currentDestination!!.id)
    }
}
