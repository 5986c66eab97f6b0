/*
 * Picks at most one pending item to open when the layout is set up, checking them in priority
 * order. A saved reply opens first. Otherwise, and only for users without full access, the order
 * is the win-back paywall, then the pending paywall, then the referral dialog, then the referral
 * fragment. Each item's pending flag or saved value is cleared before its screen opens, so it
 * appears once.
 */
package com.weldalio.android.presentation.view.fragments

import app.navigation.OnboardingStep
import app.ixnevel.IxneVelScreenData
import app.referral.ReferralDialog
import app.referral.ReferralDialogFragment
import app.listeners.MyCoursesFragment2
import app.helpers.AppUtils
import com.weldalio.android.R

class MyCoursesFragment : MyCoursesFragment2() {
    override fun setupLayout() {
        if (pref.getSavedReply() != null) {
            // The saved reply is "comment;forum": "12;34" gives commentId "12" and forumId "34". A
            // value without ";" puts the whole string into both.
            val parts = pref.getSavedReply()!!.split(";")
            val commentId = parts.first()
            val forumId = parts.last()
            pushScreenInteractor.openScreen(
                OnboardingStep.REPLY_DETAILS,
                IxneVelScreenData(textVar = commentId, label = forumId)
            )
            pref.setSavedReply(null)
            // Returning here skips the paywall and referral checks on this call, even for users
            // without full access.
            return
        }
        if (!pref.hasFullAccess()) {
            if (pref.getWinBackPaywall().isNotEmpty()) {
                pref.setPaywallPending(false)
                pref.clearErrors() // empties "winBack": the offer shows once
                pushScreenInteractor.openScreen(OnboardingStep.WIN_BACK_PAYWALL)
            } else if (pref.isPaywallPending()) {
                pref.setPaywallPending(false)
                openPaywall(false, true)
            } else if (pref.isReferralDialogPending()) {
                pref.setReferralDialogPending(false)
                val dialog = ReferralDialog()
                dialog.show(childFragmentManager, dialog.tag)
            } else if (pref.isReferralFragmentPending()) {
                pref.setReferralFragmentPending(false)
                val dialog = ReferralDialogFragment()
                dialog.show(childFragmentManager, dialog.tag)
            }
        }
    }

    /** The referral dialogs' invite: the share sheet with this user's referral text. */
    fun shareReferral() {
        AppUtils.shareText(requireContext(), getString(R.string.referral_text, pref.getDeviceId()))
    }

    // The "no thanks" sheet's "other" answer opens this page (the link the course
    // screen names inviteLink).
    val andOtherUrl = "https://join.app.example/and_other"
}
