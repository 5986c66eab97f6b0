/*
 * Handles two continue-style clicks chosen by kind. Kind 0 logs a referral invite from the
 * referral details screen and opens a share sheet with the referral text. Any other kind logs a
 * shortened-onboarding continue and moves to the fourth onboarding K screen. The fragment is cast
 * to the class each kind needs, so a mismatch throws ClassCastException.
 */
package app.listeners

import android.view.View
import app.helpers.AppUtils
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ReferralDetailsFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKThirdFragment

class ReferralShareClickListener(
    val fragment: BaseScreenFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val referralFragment = fragment as ReferralDetailsFragment
                referralFragment.analytics.trackEvent(
                    "click_referral_invite",
                    mapOf("source" to "profile_referral_details")
                )
                // The device id from prefs fills the referral_text format argument, so the shared
                // message carries this device's id.
                AppUtils.shareText(
                    referralFragment.requireContext(),
                    referralFragment.getString(
                        R.string.referral_text,
                        referralFragment.prefs.getDeviceId()
                    )
                )
            }
            else -> {
                val viewModel = ((fragment as OnboardingKThirdFragment).viewModel)
                com.google.android.exoplayer2.source.ads.a_2.a(
                    "source",
                    "shorten onboard else",
                    (fragment as OnboardingKThirdFragment).analytics,
                    "click_shorten_onboard_continue"
                )
                // The view model's own screenData is passed on unchanged, so the fourth screen
                // gets the data this screen was opened with.
                viewModel.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ONBOARDING_K_FOURTH,
                    viewModel.screenData
                )
            }
        }
    }
}
