package com.weldalio.android.presentation.view.fragments.paywall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app started as the launcher starts it, past splash, for the purchase tests to tap through. */
class PurchaseJourney(returningUser: Boolean = false) {
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferencesSettingsStore(app)
    val activity: MainActivity
    val host: NavHostFragment

    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        if (returningUser) {
            prefs.setHapticsEnabled(true) // "is_onboarding_complete"
            prefs.setLastSeen(4L)
            prefs.setCurrentCourseId(38)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        for (i in 0 until 200) {
            if (host.navController.currentDestination?.id != R.id.splashFragment) break
            idle()
        }
        FirebaseAnalytics.getInstance(app).events.clear()
    }

    fun idle(times: Int = 1) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    /** Opens a screen the way the app's own code does. */
    fun open(step: OnboardingStep, data: Keyed? = null) {
        activity.activityComponent.navigator.start(step, data, AnimationType.PUSH)
        idle(30)
    }

    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun tap(id: Int, times: Int = 30) {
        screen.requireView().findViewById<View>(id)!!.performClick()
        idle(times)
    }

    /** Every text on the window, snackbars included. */
    fun texts(view: View = activity.window.decorView): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun events() = FirebaseAnalytics.getInstance(app).events.map { it.first }
}
