package app.onboarding5

import android.view.View
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFourthFragment

/**
 * Continue on the fourth K screen: the onboarding paywall, whose close (and the special offer's)
 * leads variant K on to the role question.
 */
class OnboardingFourthContinueListener(private val fragment: OnboardingKFourthFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            analytics.trackEventWithParams("click_onboarding_continue", mapOf("onboarding" to screenData.onboardingType))
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_PAYWALL, PurchaseScreenData("onboarding"))
        }
    }
}
