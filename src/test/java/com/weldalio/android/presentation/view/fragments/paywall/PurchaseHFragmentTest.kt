package com.weldalio.android.presentation.view.fragments.paywall

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import app.paywall2.PurchaseScreenData
import app.navigation.OnboardingStep
import app.referral.NoConnectionDialogFragment
import com.weldalio.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main paywall, opened from locked content: placeholder prices and the comments carousel; buying
 * ends unpaid with the billing-problem message, restore finds nothing, offline shows the
 * no-connection dialog, and close tracks its event and returns.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHFragmentTest {

    @Test
    fun lockedContentOpensThePaywallWhichLeavesTheUserFree() {
        val j = PurchaseJourney()
        val before = j.host.navController.currentDestination!!.id
        j.open(OnboardingStep.PAYWALL, PurchaseScreenData("MyCourse"))
        val paywall = j.screen as PurchaseHFragment
        val view = paywall.requireView()
        assertEquals(
            j.app.getString(R.string.per_year_n_then, j.app.getString(R.string.default_yearPrice_24)),
            view.findViewById<TextView>(R.id.periodCenter)!!.text.toString()
        )
        assertEquals(3, paywall.binding.viewpager.adapter!!.count)

        j.tap(R.id.btnContinue, 20)
        assertTrue(j.app.getString(R.string.billing_problem) in j.texts())

        j.tap(R.id.restorePurchase, 20)
        assertTrue(j.app.getString(R.string.no_history_purchases) in j.texts())

        val connectivity = j.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        j.tap(R.id.cvLeft)
        assertTrue(paywall.childFragmentManager.fragments.any { it is NoConnectionDialogFragment })
        shadowOf(connectivity).setDefaultNetworkActive(true)

        j.tap(R.id.ivClose)
        assertTrue("click_monetization_close" in j.events())
        assertEquals(before, j.host.navController.currentDestination!!.id)
        assertTrue(j.prefs.isDebug())
    }
}
