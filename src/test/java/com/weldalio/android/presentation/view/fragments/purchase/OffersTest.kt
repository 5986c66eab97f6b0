package com.weldalio.android.presentation.view.fragments.purchase

import android.net.Uri
import android.widget.TextView
import app.deeplink.DeepLinkHandler
import app.di.ServiceProvider
import app.di3.ComponentProvider
import app.interactors.AttributionSource
import app.bridge.PreferencesSettingsStore
import app.navigation.OnboardingStep
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseJourney
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

/** The other offers, each from the app's start; every purchase ends with the user still free. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun aLapsedSubscriberOpeningTheCoursesTabGetsTheWinBackPaywallOnce() {
        PreferencesSettingsStore(RuntimeEnvironment.getApplication()).prefs.edit().putString("winBack", "lapsed").commit()
        val j = PurchaseJourney(returningUser = true)
        j.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        j.idle(30)
        j.screen as WinBackPayWallFragment
        j.tap(R.id.btnContinue, 20)
        assertTrue(j.app.getString(R.string.selnodex_error) in j.texts())
        assertTrue(j.prefs.isDebug())
        // Its close leads to the tabs, and the Courses tab doesn't open it again.
        com.weldalio.android.tapShown(j.screen.requireView().findViewById(R.id.ivClose)!!)
        j.idle(30)
        assertEquals(R.id.insideNavigationFragment, j.host.navController.currentDestination!!.id)
    }

    @Test
    fun theExpensiveOfferCountsDownOneMinute() {
        val j = PurchaseJourney()
        j.open(OnboardingStep.EXPENSIVE_OFFER)
        val timer = (j.screen as ExpensiveOfferFragment).requireView().findViewById<TextView>(R.id.timerText)!!
        assertTrue(Regex("00:5\\d").matches(timer.text))
        j.idle(600)
        assertEquals("00:00", timer.text.toString())
    }

    @Test
    fun theWelcomeOfferCountsDownOneMinuteInAHalfHourTimeZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val j = PurchaseJourney()
            j.open(OnboardingStep.WELCOME_OFFER)
            val timer = (j.screen as WelcomeOfferFragment).requireView().findViewById<TextView>(R.id.timerText)!!
            assertTrue(timer.text.toString(), Regex("00:5\\d").matches(timer.text))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theWelcomeOfferEndsUnpaid() {
        val j = PurchaseJourney()
        j.open(OnboardingStep.WELCOME_OFFER)
        j.screen as WelcomeOfferFragment
        j.tap(R.id.btnContinue, 20)
        assertTrue(j.app.getString(R.string.selnodex_error) in j.texts())
        assertTrue(j.prefs.isDebug())
    }

    @Test
    fun splashOpensTheHolidayPromoAfterTheHolidayLink() {
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as ComponentProvider).getComponent() as ServiceProvider
        DeepLinkHandler(System.currentTimeMillis(), PreferencesSettingsStore(app), graph.settingsStore)
            .applyHolidayOfferLink(Uri.parse("weldalio://holidayoffer"), AttributionSource.FEED)
        val j = PurchaseJourney()
        j.screen as PromoActionFragment
        j.tap(R.id.btnContinue, 20)
        assertTrue(j.prefs.isDebug())
    }

    @Test
    fun theTrainerChatOfferEndsUnpaid() {
        val j = PurchaseJourney()
        j.open(OnboardingStep.DOG_TRAINER_OFFER)
        j.tap(R.id.btnContinue, 20)
        j.screen as DogTrainerOfferFragment
        assertTrue(j.prefs.isDebug())
    }
}
