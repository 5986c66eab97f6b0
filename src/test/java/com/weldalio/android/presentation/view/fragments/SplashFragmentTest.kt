package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.di.AppGraph
import app.di3.ComponentProvider
import backend.BackendRedirect
import backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.models.domain.OnboardingType
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.inside.InsideNavigationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The app's start: MainActivity shows splash, whose start-up requests end in proceedOnStart, and
 * proceedOnStart opens the screen that the stored state asks for.
 */
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)

    @Before
    fun firebaseStartsWithTheApp() {
        // Android creates the manifest's providers before the app runs; Robolectric leaves them out.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
    }

    private lateinit var nav: NavController
    private lateinit var activity: MainActivity

    /** Starts the app as the launcher does and waits until splash has opened the next screen. */
    private fun screenAfterSplash(): Int {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        for (i in 0 until 200) {
            if (nav.currentDestination?.id != R.id.splashFragment) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return nav.currentDestination!!.id
    }

    private fun returningUser() {
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L) // a session count above 0: the app ran before
        prefs.setCurrentCourseId(38)
    }

    @Test
    fun newUserLandsOnTheOnboardingThatRemoteConfigNames() {
        val graph = (app as ComponentProvider).getComponent() as AppGraph
        val variant = runBlocking { graph.experimentsInteractor.loadOnboardingType() }.type
        assertEquals(OnboardingType.N, variant)
        assertEquals(R.id.onboardingNFirstFragment, screenAfterSplash())
    }

    @Test
    fun returningUserLandsOnTheTabs() {
        returningUser()
        assertEquals(R.id.insideNavigationFragment, screenAfterSplash())
        // proceedOnStart stores the last visit one past the last session count.
        assertEquals(5L, prefs.getLastSync())
        // The tabs open on the training tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as InsideNavigationFragment
        val tab = (host.childFragmentManager.findFragmentById(R.id.inside_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        assertTrue(tab is TrainingFragment)
    }

    @Test
    fun completedOnboardingWithoutACourseStartsOnboardingAgain() {
        returningUser()
        prefs.setCurrentCourseId(-1)
        assertEquals(R.id.onboardingNFirstFragment, screenAfterSplash())
    }

    @Test
    fun firstSessionClearsACompletedOnboarding() {
        returningUser()
        prefs.setLastSeen(0L)
        assertEquals(R.id.onboardingNFirstFragment, screenAfterSplash())
        assertFalse(prefs.isOptedOut())
    }

    @Test
    fun launchCallReachesTheBackend() {
        val server = BackendServer()
        val base = server.start(0)
        System.setProperty(BackendRedirect.PROPERTY, base)
        try {
            prefs.setPppOfferId("u1") // the stored user id
            // Someone that u1 invited: the launch's answer counts them.
            (URL("$base/android/updateReferals.php").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.write("""{"newUserId":"u2","fromUserId":"u1"}""".toByteArray())
                assertEquals(200, responseCode)
            }
            assertEquals(R.id.onboardingNFirstFragment, screenAfterSplash())
            assertEquals(1, prefs.getReferralCount())
        } finally {
            server.stop()
            System.clearProperty(BackendRedirect.PROPERTY)
        }
    }

    // lockedFreeUserIsOfferedThePromotion waits for PromoActionFragment (pending/).
}
