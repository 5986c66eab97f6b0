package onboarding

import android.view.View
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.presentation.view.fragments.onboardingf.SecondOnBoardingFFragment

/**
 * The onboarding F second screen's buttons: 0 subscribe opens the onboarding paywall (which reads
 * the onboarding as its source), 1 continue goes on to the role step.
 */
class SecondOnBoardingClickListener(val fragment: SecondOnBoardingFFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            val onboarding = fragment.variantArgs().typeOfOnBoarding
            fragment.analytics.trackEvent("click_onboarding_subscribe", mapOf("onboarding" to onboarding))
            fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_PAYWALL, PurchaseScreenData(onboarding))
        } else {
            fragment.openVariantStep("click_onboarding_continue", OnboardingStep.FOURTH_ONBOARDING)
        }
    }
}
