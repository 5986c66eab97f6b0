package s4

import androidx.fragment.app.FragmentManager

/** The paywalls' onboarding name, the special-offer schedule and the trial dialog. */
interface PurchaseAnalytics {
    fun getOnboarding(): String
    fun scheduleSpecialOffer()
    fun showOnboardingTrial(fragmentManager: FragmentManager)
}
