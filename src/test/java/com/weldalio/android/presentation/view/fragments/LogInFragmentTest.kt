package com.weldalio.android.presentation.view.fragments

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendRedirect
import backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.tapShown
import com.weldalio.android.presentation.view.activity.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Sign-in from the welcome screen's log-in button, against the backend replacement's account, and the Google button. */
@RunWith(RobolectricTestRunner::class)
class LogInFragmentTest {
    private val server = BackendServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    private fun until(condition: () -> Boolean) {
        for (i in 0 until 300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun wrongPasswordAndEmptyFieldsShowTheirMessagesAndTheRightOneSignsIn() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val nav: NavController = host.navController
        until { nav.currentDestination?.id == R.id.onboardingNFirstFragment }
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        until { host.childFragmentManager.primaryNavigationFragment is LogInFragment }
        val login = host.childFragmentManager.primaryNavigationFragment as LogInFragment
        val b = login.binding

        b.etEmail.setText("demo@example.com")
        b.etPassword.setText("wrong")
        b.btnLogIn.performClick()
        until { b.tvError.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.log_in_error), b.tvError.text.toString())

        b.etEmail.setText("")
        b.btnLogIn.performClick()
        until { b.tvError.text.toString() == activity.getString(R.string.log_in_empty_fields) }
        assertEquals(activity.getString(R.string.log_in_empty_fields), b.tvError.text.toString())

        // The Google button hands over to Google's sign-in screen; a cancelled sign-in leaves the screen as it is.
        b.btnGoogleLogIn.performClick()
        val google = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.component!!.className)
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LogInFragment)

        b.etEmail.setText("demo@example.com")
        b.etPassword.setText("secret123")
        b.btnLogIn.performClick()
        until { host.childFragmentManager.primaryNavigationFragment !is LogInFragment }
        // The answer's sign-in flag is stored, and the screen closes back to the welcome.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE)
        assertTrue(stored.getBoolean("notifications", false))
        assertEquals(R.id.onboardingNFirstFragment, nav.currentDestination!!.id)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aFailedRequestShowsTheErrorAndEndsTheProgress() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        until { host.navController.currentDestination?.id == R.id.onboardingNFirstFragment }
        tapShown(activity.findViewById<View>(R.id.btnLogin)!!)
        until { host.childFragmentManager.primaryNavigationFragment is LogInFragment }
        val b = (host.childFragmentManager.primaryNavigationFragment as LogInFragment).binding

        server.stop() // the backend can't be reached: the request ends in an error
        b.etEmail.setText("demo@example.com")
        b.etPassword.setText("secret123")
        tapShown(b.btnLogIn)
        until { b.tvError.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.tvProgress.visibility)
    }
}
