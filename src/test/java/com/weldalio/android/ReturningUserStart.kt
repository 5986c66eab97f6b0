package com.weldalio.android

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.presentation.view.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as the launcher does for a user whose onboarding is complete, and waits for the tabs. */
class ReturningUserStart {
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferencesSettingsStore(app)
    lateinit var activity: FragmentActivity
    lateinit var nav: NavController

    /** [link]: the intent that opens the app (a deep link), or the launcher's. */
    fun start(link: android.content.Intent? = null): ReturningUserStart {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L) // a session count above 0: the app ran before
        prefs.setCurrentCourseId(0) // the puppy course
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get().afterSplash()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        return this
    }

    /** Lets the main looper and the background threads (Room, the backend's calls) run. */
    fun idle(steps: Int = 10) {
        for (i in 0 until steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    fun tap(id: Int) {
        val v = activity.findViewById<View>(id)
        if (v == null) dump(activity.window.decorView, "")
        checkNotNull(v) { "no view ${app.resources.getResourceEntryName(id)} on ${nav.currentDestination}" }
        v.performClick()
        idle()
    }

    /** Prints the view tree, for a failing tap. */
    fun dump(v: View, indent: String) {
        val name = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
        println(indent + v.javaClass.simpleName + " " + name + " " + ((v as? android.widget.TextView)?.text ?: ""))
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    /** The first shown TextView under [v] that reads [text]. */
    fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    val screen get() = nav.currentDestination!!.id
}
