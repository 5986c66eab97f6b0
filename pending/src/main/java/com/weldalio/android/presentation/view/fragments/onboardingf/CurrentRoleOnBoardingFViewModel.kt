package com.weldalio.android.presentation.view.fragments.onboardingf

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import navigation.NavigatorComponent
import navigation.RouterFComponent
import onboarding.OnboardingFScreenData
import services.AnalyticsComponent
import services.ProfileStore
import services.RolePreferences
import tracking.OnboardingAnalytics

class CurrentRoleOnBoardingFViewModel(
    val analytics: AnalyticsComponent,
    val onboardingFScreenData: OnboardingFScreenData,
    val navigator: NavigatorComponent,
    val router: RouterFComponent,
    val profileStore: ProfileStore,
    val roleStore: RolePreferences
) : BaseViewModel() {


    override fun onCreate(owner: LifecycleOwner) {
        OnboardingAnalytics.logScreenView(
            "onboarding",
            onboardingFScreenData.onboardingType,
            analytics,
            "screen_onboard_dogParent"
        )
    }

}
