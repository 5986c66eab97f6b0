package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppGraph
import app.di3.ComponentProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.zenbenix.StartFeedingScreenData
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FeedingSchedulePlan
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feeding calculator, opened as the course's feeding lesson opens it, answered by taps. */
@RunWith(RobolectricTestRunner::class)
class FeedingCalculatorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(id: Int, next: Int) {
        screen().requireView().findViewById<View>(id)!!.performClick()
        idle(600)
        assertEquals(app.resources.getResourceEntryName(next), app.resources.getResourceEntryName(nav.currentDestination!!.id))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun answersLeadToTheirPlanAndSchedule() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(38)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        nav = host.navController
        for (i in 0 until 200) {
            if (nav.currentDestination?.id != R.id.splashFragment) break
            idle(100)
            Thread.sleep(10)
        }
        val lesson = LessonItem(
            38, 7, "Feeding", null, true, null, null, emptyList(), CourseLessonStatus.NOT_STARTED, "feeding",
            internalContentId = "FeedingSchedule",
        )
        activity.activityComponent.navigator.start(OnboardingStep.START_FEEDING, StartFeedingScreenData(0, 5, lesson, "course"), AnimationType.PUSH)
        idle(600)
        assertEquals(R.id.startFeedingFragment, nav.currentDestination!!.id)

        tap(R.id.btnContinue, R.id.dogFoodPreferencesFragment)
        tap(R.id.radioButton1, R.id.dogAgeFragment)
        tap(R.id.radioButton1, R.id.dogSizeFragment)
        tap(R.id.radioButton1, R.id.dogSpayedFragment)
        // Each answer says what it chooses: the first stores 5 (spayed), the second 11.
        assertEquals(listOf("Yes", "No"), listOf(R.id.radioButton1, R.id.radioButton2).map { screen().requireView().findViewById<TextView>(it)!!.text.toString() })
        tap(R.id.radioButton1, R.id.dogConditionTypeFragment)
        tap(R.id.radioButton1, R.id.dogFoodTypeFragment)
        prefs.setWifiOnly(false) // a paid user ("freeUser" false): the plan shows without the paywall
        tap(R.id.radioButton2, R.id.preparingResultFragment)
        idle(3500)
        assertEquals(R.id.resultFragment, nav.currentDestination!!.id)

        // The answers are kept, and the result shows the plan that they pick, from its schedule file.
        assertEquals("[1,2,5,4,12]", prefs.prefs.getString("feedingParams", null))
        val resolver = ((app as ComponentProvider).getComponent() as AppGraph).feedingScheduleResolver
        assertEquals(FeedingSchedulePlan.VARIANT_02, runBlocking { resolver.resolvePlan() })
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).any { it.startsWith("Plan 02") })
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        idle(100)
        list.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<View>(R.id.text)!!.performClick()
        idle(600)
        assertEquals(R.id.scheduleFragment, nav.currentDestination!!.id)
        val schedule = screen().requireView().findViewById<RecyclerView>(R.id.list)!!
        val planRows = resolver.repository.observeSchedulePlan(FeedingSchedulePlan.VARIANT_02).data!!.last().list!!
        assertEquals(1 + planRows.size, schedule.adapter!!.itemCount) // the title row, then the plan's rows
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // a tall screen: the lesson list shows whole
    fun theAdoptedDogCoursesFeedingLessonOpensTheCalculator() {
        val s = com.weldalio.android.ReturningUserStart().start()
        prefs.setCurrentCourseId(32) // the adopted dog's course, whose folder holds the feeding schedules
        s.activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
        fun tapText(text: String) {
            var v = generateSequence(listOf(s.activity.window.decorView)) { l -> l.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().first { it.isShown && it is TextView && it.text.toString() == text }
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
            s.idle(30)
        }
        tapText("In progress") // the current course's card
        assertEquals(R.id.currentCoursesDetailsFragment, s.screen)
        tapText(app.getString(R.string.adopted_feeding_caption))
        assertEquals(R.id.startFeedingFragment, s.screen)

        // A paid user's first pass through the questions; Close on the result shows the calculator's start.
        prefs.setWifiOnly(false) // "freeUser" false
        fun tapId(id: Int) { com.weldalio.android.tapShown(s.activity.findViewById(id)!!); s.idle(30) }
        tapId(R.id.btnContinue)
        repeat(5) { tapId(R.id.radioButton1) }
        tapId(R.id.radioButton2)
        assertEquals(R.id.resultFragment, s.screen)
        tapId(R.id.ivClose)
        assertEquals(R.id.startFeedingFragment, s.screen)
        listOf("Feeding calculator", "Continue", "Not relevant for me").forEach { assertTrue(s.find(s.activity.window.decorView, it)!!.isShown) }
        s.activity.onBackPressedDispatcher.onBackPressed() // back leaves the calculator for the course
        s.idle(30)
        assertEquals(R.id.currentCoursesDetailsFragment, s.screen)
        // The lesson is complete now: it opens the result straight, and Close returns to the course.
        tapText(app.getString(R.string.adopted_feeding_caption))
        assertEquals(R.id.resultFragment, s.screen)
        tapId(R.id.ivClose)
        assertEquals(R.id.currentCoursesDetailsFragment, s.screen)
    }
}
