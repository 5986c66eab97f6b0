/*
 * Logs the wannabe screen event when the owning lifecycle delivers onCreate. Through
 * sendFinalOnboardingEvent, it also moves the flow on to its final onboarding step.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import navargs.PaywallArgs
import app.navigation.OnboardingStep as OnboardingFlowType
import onboarding.OnboardingFScreenData
import app.analytics.UserPreferences as AppSettings
import app.analytics.AnalyticsTracker
import s4.PurchaseNavigator

class WannabeDogParentOnBoardingFViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingFScreenData: OnboardingFScreenData,
    private val router: UseCaseDependency,
    private val paywallFlow: ProductsUseCaseDependency,
    private val userSettings: AppSettings,
    private val purchaseFlow: PurchaseNavigator,
) : BaseViewModel() {

    override fun onCreate(owner: LifecycleOwner) {
        analytics.sendEvent("screen_onboard_wannabe")
    }

    /**
     * Sends no analytics event. It copies the onboarding and paywallTest values from the screen
     * data into PaywallArgs and asks router for the FINAL_ONBOARDING step with them, so the next
     * step receives the same values.
     */
    fun sendFinalOnboardingEvent() {
        val args = PaywallArgs(
            onboarding = onboardingFScreenData.onboarding,
            paywallTest = onboardingFScreenData.paywallTest
        )
        router.navigate(OnboardingFlowType.FINAL_ONBOARDING, args)
    }
}
