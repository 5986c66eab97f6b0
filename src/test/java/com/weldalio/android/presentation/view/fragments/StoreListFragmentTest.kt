package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import backend.BackendRedirect
import backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The small screens: the store list's toys row opens the toys that the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
class StoreListFragmentTest {
    private val server = BackendServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun toysRowOpensTheServedToys() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        fun until(condition: () -> Boolean) {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (condition()) return
                Thread.sleep(10)
            }
        }
        until { screen() != null && screen() !is SplashFragment }
        activity.activityComponent.navigator.start(OnboardingStep.STORE_LIST, null, AnimationType.PUSH)
        until { ((screen() as? StoreListFragment)?.binding?.list?.adapter?.itemCount ?: 0) > 0 }
        val list = (screen() as StoreListFragment).binding.list
        layout(list)
        var row = find(list, activity.getString(R.string.store_toys))!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        until { screen() !is StoreListFragment && screen()?.view?.let { layout(it); find(it, "Game toys 1") } != null }
        assertTrue(texts(screen()!!.requireView()).toString(), "Game toys 1" in texts(screen()!!.requireView()))
        // Titled by its category.
        assertTrue(activity.getString(R.string.store_toys) in texts(screen()!!.requireView()))
    }
}
