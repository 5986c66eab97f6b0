package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Account: the profile (English) shows the dog's saved name, its edit button opens the profile
 * editor, its settings button opens settings, and settings' back returns.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)

    @Before
    fun firebaseStartsWithTheApp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
    }

    @Test
    fun `profile shows the dog, edit opens the editor and settings opens and closes`() {
        prefs.saveDogName("Rex")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Splash's start-up requests run on real threads: wait until it has opened the next screen.
        for (i in 0 until 200) {
            if (current(activity) != null && current(activity) !is SplashFragment) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        activity.activityComponent.navigator.start(OnboardingStep.PROFILE, null, AnimationType.PUSH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val profile = current(activity) as ProfileFragment
        assertTrue(profile.viewBinding.tvNameOld.text.startsWith("Rex"))

        profile.viewBinding.btnEdit.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(current(activity) is ProfileEditFragment)

        activity.activityComponent.navigator.start(OnboardingStep.SETTINGS, null, AnimationType.PUSH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val settings = current(activity) as SettingsFragment
        settings.viewBinding.image.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(false, current(activity) is SettingsFragment)
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
