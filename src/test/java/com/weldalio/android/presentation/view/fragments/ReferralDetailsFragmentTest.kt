package com.weldalio.android.presentation.view.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseJourney
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Referral details: the invited count out of nine, the reward tiers reached, and sharing the invite. */
@RunWith(RobolectricTestRunner::class)
class ReferralDetailsFragmentTest {

    @Test
    fun showsTheInvitedCountAndSharesTheInvite() {
        val j = PurchaseJourney()
        j.prefs.setReferralCount(4)
        j.prefs.setHowirDogSawUserId("https://invite.example/u1")
        j.open(OnboardingStep.REFERRAL_DETAILS)
        val view = (j.screen as ReferralDetailsFragment).requireView()
        assertEquals(j.app.getString(R.string.referral_registered, "4", "9"), view.findViewById<TextView>(R.id.countText)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvOneWeekRegistered)!!.visibility)
        // Four friends reach the second tier (four) but not the third (nine).
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvOneMonthRegistered)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvTwoMonthRegistered)!!.visibility)

        j.tap(R.id.btnInvite)
        val chooser = shadowOf(j.activity).nextStartedActivity
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(j.app.getString(R.string.referral_text, "https://invite.example/u1"), sent.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue("click_referral_invite" in j.events())
    }
}
