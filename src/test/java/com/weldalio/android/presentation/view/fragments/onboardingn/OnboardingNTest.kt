package com.weldalio.android.presentation.view.fragments.onboardingn

import android.os.Looper
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Onboarding N from the app's start: a new user taps through the steps that the build holds. */
@RunWith(RobolectricTestRunner::class)
class OnboardingNTest {

    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The texts and click actions on the Compose screen, buttons merged with their labels. */
    private fun nodes(): List<SemanticsNode> {
        val root = (activity.findViewById<ComposeView>(R.id.vCompose)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun shows(text: String) = nodes().any { it.text() == text }

    private fun tapContinue() {
        nodes().first { it.text() == activity.getString(R.string.btn_continue) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun newUserGoesFromWelcomeThroughThePager() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        for (i in 0 until 200) {
            if (nav.currentDestination?.id != R.id.splashFragment) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(R.id.onboardingNFirstFragment, nav.currentDestination!!.id)

        activity.findViewById<Button>(R.id.btnStart)!!.performClick()
        idle()
        assertEquals(R.id.onboardingNSecondFragment, nav.currentDestination!!.id)

        assertTrue(shows(activity.getString(R.string.onboarding_second_n_state_1_title)))
        tapContinue()
        assertTrue(shows(activity.getString(R.string.onboarding_second_n_state_2_title)))
        tapContinue()
        assertTrue(shows(activity.getString(R.string.onboarding_second_n_state_3_title)))
        // The last page's continue opens the role step.
        tapContinue()
        assertEquals(R.id.onboardingNThirdFragment, nav.currentDestination!!.id)
    }
}
