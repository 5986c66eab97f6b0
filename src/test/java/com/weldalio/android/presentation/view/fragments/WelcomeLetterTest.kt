package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.tapShown
import com.weldalio.android.presentation.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The welcome letter, opened from the tabs as the current course's screen opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class WelcomeLetterTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The letter's FAQ card, once laid out: under load the letter's course may come after the first idle. */
    private fun faqCard(activity: MainActivity): View {
        repeat(40) { if ((activity.findViewById<View>(R.id.dfPuppyFaq)?.width ?: 0) == 0) { idle(); Thread.sleep(50) } }
        return activity.findViewById(R.id.dfPuppyFaq)!!
    }

    @Test
    fun puppyCourseShowsThePuppyLetterLoopsItsVideoAndOpensTheFaq() {
        val prefs = PreferencesSettingsStore(RuntimeEnvironment.getApplication())
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(0) // the puppy course
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        // Frames wait for the clock, one each 16 ms: a looping animation would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment, 20))

        activity.activityComponent.navigator.start(OnboardingStep.WELCOME, null, AnimationType.PUSH)
        idle()
        assertEquals(R.id.welcomeFragment, nav.currentDestination!!.id)
        assertEquals(activity.getString(R.string.welcome_puppy_text_1), activity.findViewById<TextView>(R.id.tvDescription)!!.text.toString())
        assertEquals(Player.REPEAT_MODE_ALL, activity.findViewById<StyledPlayerView>(R.id.videoView)!!.player!!.repeatMode)

        tapShown(faqCard(activity))
        idle()
        assertEquals(R.id.puppyFAQFragment, nav.currentDestination!!.id)
    }

    @Test
    fun adultCourseFaqOpensTheProblemListAndAwesomeClosesTheLetter() {
        val prefs = PreferencesSettingsStore(RuntimeEnvironment.getApplication())
        prefs.setHapticsEnabled(true)
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(38) // an adult course
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment, 20))

        activity.activityComponent.navigator.start(OnboardingStep.WELCOME, null, AnimationType.PUSH)
        idle()
        tapShown(faqCard(activity))
        idle()
        assertEquals(R.id.problemListFragment, nav.currentDestination!!.id)

        nav.popBackStack()
        idle()
        assertEquals(R.id.welcomeFragment, nav.currentDestination!!.id)
        tapShown(activity.findViewById(R.id.btnAwesome)!!)
        idle()
        assertEquals(R.id.insideNavigationFragment, nav.currentDestination!!.id)
    }
}
