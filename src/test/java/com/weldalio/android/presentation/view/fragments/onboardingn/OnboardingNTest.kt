package com.weldalio.android.presentation.view.fragments.onboardingn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import app.bridge.PreferencesSettingsStore
import com.yalantis.ucrop.UCrop
import android.widget.Button
import android.widget.TextView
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
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.awaitDestination
import com.weldalio.android.presentation.view.fragments.idleFrames
import com.weldalio.android.presentation.view.fragments.nextStartCourseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Onboarding N from the app's start: a new user taps through the steps that the build holds. */
@RunWith(RobolectricTestRunner::class)
class OnboardingNTest {

    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    private fun idle() = idleFrames()

    /** The texts and click actions on the Compose screen, buttons merged with their labels. */
    private fun nodes(): List<SemanticsNode> {
        val root = (activity.findViewById<ComposeView>(R.id.vCompose)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun shows(text: String) = nodes().any { it.text() == text }

    private fun tapContinue() = tap(activity.getString(R.string.btn_continue))

    /** Taps the clickable node whose texts begin with [text]. */
    private fun tap(text: String) {
        nodes().first { it.text().startsWith(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun newUserGoesFromWelcomeToTheTabsWithTheAnswersSaved() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        // Frames wait for the clock, one each 16 ms: a looping animation would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        for (i in 0 until 200) {
            if (nav.currentDestination?.id != R.id.splashFragment) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(R.id.onboardingNFirstFragment, nav.currentDestination!!.id)
        // The welcome screen's buttons and agreement read as words, not as view ids.
        assertEquals("Start", activity.findViewById<Button>(R.id.btnStart)!!.text.toString())
        assertEquals("Log in", activity.findViewById<Button>(R.id.btnLogin)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tvAgreement)!!.text.startsWith("By tapping Start you accept the Terms of use"))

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

        // Role: a dog parent, then the dog's name typed in.
        tap("Dog parent") // the role cards read as words
        tapContinue()
        assertEquals(R.id.onboardingNFourthFragment, nav.currentDestination!!.id)
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rex"))
        idle()
        tapContinue()
        assertEquals(R.id.onboardingNFifthFragment, nav.currentDestination!!.id)

        // Age: "I don't know" asks whether the dog is older than six months.
        tap(activity.getString(R.string.i_do_not_know))
        tap(activity.getString(R.string.older_than_6_months))
        assertEquals(R.id.onboardingNSixthFragment, nav.currentDestination!!.id)

        // Photo: the crop's result becomes the avatar; the title names the dog.
        assertTrue(shows(activity.getString(R.string.onboarding_sixth_n_title, "Rex")))
        val photo = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        @Suppress("DEPRECATION")
        photo.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.parse("file:///dog.jpg")))
        tapContinue()
        assertEquals(R.id.onboardingNSeventhFragment, nav.currentDestination!!.id)

        // Breed: mixed; loading then opens the tabs.
        tap(activity.getString(R.string.mixed_breed))
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))

        val prefs = PreferencesSettingsStore(activity)
        assertEquals("Rex", prefs.getDogName())
        assertEquals(1, prefs.getDogAgeType())
        assertEquals("adult", prefs.getDogParentType())
        assertEquals("file:///dog.jpg", prefs.getAvatarUrl())
        assertEquals(2, prefs.getBreedType())
        assertEquals(null, prefs.getBreedName())
        assertEquals(6, prefs.getPhase()) // the dog parent's role: tertiaryLessonId("en"), the adult course
        // The next start opens the tabs, with the course in progress on the Today tab.
        assertEquals(CourseLessonStatus.IN_PROGRESS, nextStartCourseStatus(6))
    }
}
