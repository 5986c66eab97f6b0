package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import com.weldalio.android.afterSplash
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.navigation.Keyed
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The learn part's tests start here: a returning user opens the app as the launcher does and lands in the tabs. */
object LearnStart {

    val prefs get() = PreferencesSettingsStore(RuntimeEnvironment.getApplication())

    fun tabs(): MainActivity {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(38)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = host(activity).navController
        activity.afterSplash()
        idle()
        assertEquals(R.id.insideNavigationFragment, nav.currentDestination!!.id)
        return activity
    }

    /** Opens a screen the way the app's own code does, where the tabs offer no tap to it. */
    fun open(activity: MainActivity, step: OnboardingStep, data: Keyed? = null) {
        activity.activityComponent.navigator.start(step, data, AnimationType.PUSH)
        settle()
    }

    fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    fun screen(activity: MainActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    fun idle(ms: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun tap(view: View) {
        view.performClick()
        settle()
    }

    /** Lets the main looper and the database's and loaders' threads finish what a step started. */
    fun settle() {
        for (i in 0 until 15) {
            idle(100)
            Thread.sleep(20)
        }
    }

    /** Every view under root, depth first. */
    fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
}
