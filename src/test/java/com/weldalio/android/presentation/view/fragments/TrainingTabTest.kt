package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.coursedetails.CourseDetailFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.trainingcourse.TrainingCourseFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.screens.SkillDetailsScreenArgs
import entities.LessonEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Training from the app's start: a returning user lands on the training tab and browses its courses. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // a tall screen: the lists show whole
class TrainingTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    @Before
    fun returningUserStartsTheApp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        runBlocking(Dispatchers.IO) { db.clearAllTables() } // the database outlives a test
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(0) // the puppy course
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        for (i in 0 until 200) {
            if (nav.currentDestination?.id != R.id.splashFragment) break
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The screen that shows now, in the tabs' inner host or the activity's host. */
    private fun screen(): Fragment {
        val outer = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val inner = outer.childFragmentManager.findFragmentById(R.id.inside_nav_host_fragment) as NavHostFragment?
        return inner?.childFragmentManager?.primaryNavigationFragment ?: outer
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the background loads run until [done] holds (at most 10 s). */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            idle()
            Thread.sleep(50)
        }
    }

    /** Taps the first shown view whose text is [text]. */
    private fun tap(text: String) {
        waitFor { text in texts(screen().requireView()) }
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(screen().requireView())!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        repeat(5) { idle() }
    }

    private val db get() = ((app as app.di3.ComponentProvider).getComponent() as app.di.AppGraph).database

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(5) { idle() }
    }

    @Test
    fun browseCourses() {
        // The adult course's two lessons are done in the database: the lists show it finished.
        runBlocking(Dispatchers.IO) { (1..2).forEach { db.lessonDao().insert(LessonEntity(6, it, CourseLessonStatus.COMPLETED.value)) } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        repeat(5) { idle() }
        assertTrue(screen() is MyCoursesFragment)
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.trainingFragment
        repeat(5) { idle() }
        assertTrue(screen() is TrainingFragment)
        val status = { name: String -> texts(screen().requireView()).let { it.getOrNull(it.indexOf(name) - 1) } }
        waitFor { status("Adult dog manners") == "Completed" } // the tab reloads on its start
        val shown = texts(screen().requireView())
        assertTrue(shown.containsAll(listOf("Puppy courses", "Puppy basics", "Adult dog courses", "Tricks", "Games")))
        assertEquals("Completed", status("Adult dog manners"))
        assertEquals("In progress", status("Puppy basics")) // the current course

        // A section's "All" opens its course list.
        tap(activity.getString(R.string.all))
        assertTrue(screen() is TrainingCourseFragment)
        waitFor { "Puppy basics" in texts(screen().requireView()) }
        assertTrue("Puppy basics" in texts(screen().requireView()))
    }

    @Test
    fun takeALesson() {
        tap("Puppy basics")
        assertTrue(screen() is CourseDetailFragment)
        openLesson(1) // the first lesson, free
        assertTrue(screen() is LessonDetailFragment)
        tap(activity.getString(R.string.lesson_complete_button))
        val raw = app.getSharedPreferences("com.everydogyy.android", 0)
        waitFor { raw.getInt("last_completed_lesson_id", -1) != -1 } // the last of the writes

        assertEquals(CourseLessonStatus.COMPLETED.value, runBlocking(Dispatchers.IO) { db.lessonDao().findLesson(0, 6) }!!.lessonStatus)
        assertEquals(1, runBlocking(Dispatchers.IO) { db.streakDao().getAllStreaks() }.count { it.isComplete }) // today's streak
        assertEquals(0, raw.getInt("last_completed_course_id", -1))
        assertEquals(6, raw.getInt("last_completed_lesson_id", -1))

        // A locked lesson, for a user who has not paid, leads to the paywall.
        back(); back()
        tap("Adult dog manners")
        openLesson(2)
        assertTrue(screen() is PurchaseHFragment) // the main paywall
    }

    private fun openLesson(position: Int) {
        waitFor { (screen().view?.findViewById<RecyclerView>(R.id.lessons)?.adapter?.itemCount ?: 0) > position }
        screen().requireView().findViewById<RecyclerView>(R.id.lessons)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        repeat(5) { idle() }
    }

    /** Taps the "All" of the section titled [section]. */
    private fun tapAllOf(section: String) {
        waitFor { section in texts(screen().requireView()) }
        fun row(v: View): View? = if (v.parent is RecyclerView) v else row(v.parent as View)
        fun find(v: View, text: String): View? = when {
            v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
            else -> null
        }
        find(row(find(screen().requireView(), section)!!)!!, activity.getString(R.string.all))!!.performClick()
        repeat(5) { idle() }
    }

    @Test
    fun gamesTricksAndSkills() {
        tapAllOf("Games")
        assertTrue(screen() is GamesFragment)
        tap("Game 1")
        assertTrue(screen() is LessonDetailFragment)
        waitFor { "Find the treat" in texts(screen().requireView()) }
        assertTrue("Find the treat" in texts(screen().requireView()))
        back(); back()

        tapAllOf("Tricks")
        assertTrue(screen() is TricksFragment)
        waitFor { "Play dead" in texts(screen().requireView()) }
        val tricks = texts(screen().requireView())
        assertTrue(tricks.containsAll(listOf("Easy tricks", "Paw", "Intermediate tricks", "Spin", "Advanced tricks", "Play dead")))
        tap("Paw")
        assertTrue(screen() is LessonDetailFragment)
        back(); back()

        // The skills' list opens as the profile's skill section opens it.
        (activity as MainActivity).activityComponent.navigator.start(OnboardingStep.SKILL_DETAILS, SkillDetailsScreenArgs("SkillDetailsScreenData", 50), AnimationType.PUSH)
        repeat(5) { idle() }
        tap("Focus on me")
        assertTrue(screen() is LessonDetailFragment)
    }
}
