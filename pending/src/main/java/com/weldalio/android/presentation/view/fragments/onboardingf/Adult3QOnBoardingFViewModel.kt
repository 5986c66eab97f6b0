package com.weldalio.android.presentation.view.fragments.onboardingf

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import navigation.NavigatorComponent
import navigation.RouterFComponent
import onboarding.OnboardingFScreenData
import services.AnalyticsComponent
import tracking.OnboardingAnalytics

class Adult3QOnBoardingFViewModel(
    val onboardingFScreenData: OnboardingFScreenData,
    val analytics: AnalyticsComponent,
    val router: RouterFComponent,
    val navigator: NavigatorComponent
) : BaseViewModel() {


    override fun onCreate(owner: LifecycleOwner) {
        OnboardingAnalytics.logScreenView(
            "onboarding",
            onboardingFScreenData.onboardingType,
            analytics,
            "screen_onboard_adult_q_3"
        )
    }

}
