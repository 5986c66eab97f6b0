package com.weldalio.android.presentation.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import backend.BackendRedirect
import backend.BackendServer
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.afterSplash
import com.weldalio.android.tapShown
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Deep links: an invite link that opens the app stores who invited the user; the reported invite counts on the
 * inviter's referral screen and unlocks no locked lesson for the invited user; a holiday-offer link opens the promo.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {

    @Test
    fun inviteLinkStoresTheInviter() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://weldalio.example/invite?invitedby=u7"), app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("u7", PreferencesSettingsStore(app).getUrl())
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun anInviteCountsForTheInviterAndUnlocksNothingForTheInvitedUser() {
        val server = BackendServer()
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        try {
            val s = ReturningUserStart()
            s.prefs.setPppOfferId("friend-1") // the invited user's stored id
            s.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://weldalio.example/invite?invitedby=inviter-7731"), s.app, MainActivity::class.java))
            tapShown(s.activity.findViewById<View>(R.id.myCoursesFragment)!!) // the home list reports the referral
            for (i in 0 until 100) if (s.prefs.getUrl().isNotEmpty()) { s.idle(1); Thread.sleep(50) }
            assertEquals("", s.prefs.getUrl())

            // The invited user's next start: a locked lesson of the puppy course still opens the paywall.
            s.start()
            for (i in 0 until 100) if (find(s.activity.window.decorView, "Puppy basics") == null) { s.idle(1); Thread.sleep(50) }
            var course = find(s.activity.window.decorView, "Puppy basics")!!
            while (!course.hasOnClickListeners()) course = course.parent as View
            tapShown(course)
            s.idle(20)
            val lessons = s.activity.findViewById<RecyclerView>(R.id.lessons)!!
            for (i in 0 until 100) if ((lessons.adapter?.itemCount ?: 0) <= 3) { s.idle(1); Thread.sleep(50) }
            s.idle()
            tapShown(lessons.findViewHolderForAdapterPosition(3)!!.itemView) // the third lesson, locked
            s.idle(10)
            assertEquals(R.id.purchaseHFragment, s.screen) // the paywall

            // The inviter's start: its referral screen counts the invite.
            s.prefs.setPppOfferId("inviter-7731")
            s.start()
            (s.activity as MainActivity).activityComponent.navigator.start(OnboardingStep.REFERRAL_DETAILS, null, AnimationType.PUSH)
            s.idle(30)
            assertEquals(s.app.getString(R.string.referral_registered, "1", "9"), s.activity.findViewById<TextView>(R.id.countText)!!.text.toString())
        } finally {
            server.stop()
            System.clearProperty(BackendRedirect.PROPERTY)
        }
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun holidayOfferLinkFromAppsFlyerOpensThePromo() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        // AppsFlyer hands the install's conversion data to the listener that the app registered with it.
        val appsFlyer = AppsFlyerLib.getInstance()
        val listener = appsFlyer.javaClass.fields.single { it.type == AppsFlyerConversionListener::class.java }
            .get(appsFlyer) as AppsFlyerConversionListener
        listener.onConversionDataSuccess(mapOf("af_dp" to "weldalio://holidayoffer", "media_source" to "email"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PromoActionFragment)
    }
}
