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
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.di3.ComponentProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.tapShown
import entities.CourseEntity
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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

    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the avatar at the top of the Courses tab, the way to the profile. */
    private fun openProfile(s: ReturningUserStart) {
        s.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
        val row = find(s.activity.findViewById(R.id.recycler_view)!!, s.app.getString(R.string.today))!!.parent as ViewGroup
        tapShown((0 until row.childCount).map { row.getChildAt(it) }.first { it is ImageView })
        s.idle(30)
    }

    /** A returning user whose puppy course is done, on the profile's share tab. */
    private fun shareTab(): ReturningUserStart {
        val s = ReturningUserStart().start()
        runBlocking { (s.app as ComponentProvider).getComponent().database.courseDao().insertOrUpdate(CourseEntity(0, 1)) }
        openProfile(s)
        tapShown(s.activity.findViewById(R.id.btnShare)!!)
        s.idle()
        return s
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn: a label that wraps shows it
    fun `the courses tab's avatar opens the profile with its courses and the dog's age, then settings`() {
        val birthday = Calendar.getInstance().apply { add(Calendar.MONTH, -55); add(Calendar.DAY_OF_MONTH, -1) }
        prefs.prefs.edit().putInt("dog_age_type", 0).putLong("dog_age", birthday.timeInMillis).commit()
        val s = ReturningUserStart().start()
        openProfile(s)
        assertEquals(R.id.profileFragment, s.screen)
        val profile = current(s.activity as MainActivity) as ProfileFragment
        assertTrue(profile.viewBinding.tvNameOld.text.toString(), profile.viewBinding.tvNameOld.text.endsWith("4 years 7 months"))
        assertTrue((profile.binding.coursesRecycler.adapter?.itemCount ?: 0) > 0)
        // The tab buttons' labels read whole, on one line each.
        for (tab in listOf(profile.viewBinding.btnObedience, profile.viewBinding.btnTricks, profile.viewBinding.btnShare))
            assertEquals(tab.text.toString(), 1, tab.lineCount)
        tapShown(profile.viewBinding.btnSettings)
        s.idle()
        assertEquals(R.id.settingsFragment, s.screen)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun `the share tab's certificate opens the certificate screen`() {
        val s = shareTab()
        var card = s.activity.findViewById<View>(R.id.ivCertificate)!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        tapShown(card)
        s.idle()
        assertEquals(R.id.certificateFragment, s.screen)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun `become influencer mails the influencer address`() {
        val s = shareTab()
        var row = find(s.activity.window.decorView, s.app.getString(R.string.become_influencer))!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        tapShown(row)
        s.idle()
        assertEquals(R.id.becomeInfluencerFragment, s.screen)
        val view = find(s.activity.window.decorView, s.app.getString(R.string.become_influencer_description_third_part)) as TextView
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
        val mail = shadowOf(s.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:influencers@petapp.example", mail.dataString)
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
