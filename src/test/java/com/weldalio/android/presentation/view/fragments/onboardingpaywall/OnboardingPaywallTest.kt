package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import android.widget.TextView
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseJourney
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding paywalls; declining the H paywall leads to the special offer, whose purchase ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPaywallTest {

    @Test
    fun decliningTheOnboardingPaywallShowsTheSpecialOffer() {
        val j = PurchaseJourney()
        j.open(OnboardingStep.ONBOARDING_PAYWALL, PurchaseScreenData("onboarding"))
        val paywall = j.screen as OnboardingHPurchaseFragment
        assertEquals(j.app.getString(R.string.get_full_access), paywall.binding.tvBtnText.text.toString())
        assertEquals(3, paywall.binding.viewpager.adapter!!.count)

        j.tap(R.id.ivClose)
        assertTrue("click_monetization_close" in j.events())
        j.screen as SpecialOfferHFragment
        j.tap(R.id.btnContinue, 20)
        assertTrue(j.app.getString(R.string.selnodex_error) in j.texts())
        assertTrue(j.prefs.isDebug())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun laterOnTheSpecialOfferLeadsToTheTabs() {
        val j = PurchaseJourney()
        j.open(OnboardingStep.ONBOARDING_PAYWALL, PurchaseScreenData("onboarding"))
        j.tap(R.id.ivClose)
        com.weldalio.android.tapShown((j.screen as SpecialOfferHFragment).viewBinding.tvLater)
        j.idle(30)
        assertEquals(R.id.insideNavigationFragment, j.host.navController.currentDestination!!.id)
    }

    @Test
    fun paywallTypeTOpensTheLifetimePaywall() {
        val j = PurchaseJourney()
        j.prefs.offer = "T"
        j.open(OnboardingStep.ONBOARDING_PAYWALL, PurchaseScreenData("onboarding"))
        val paywall = j.screen as OnboardingTPurchaseFragment
        assertEquals(j.app.getString(R.string.default_lifetime_access),
            paywall.requireView().findViewById<TextView>(R.id.periodRight)!!.text.toString())
        j.tap(R.id.btnContinue, 20)
        assertTrue(j.app.getString(R.string.billing_problem) in j.texts())
        assertTrue(j.prefs.isDebug())
    }
}
