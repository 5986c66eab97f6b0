/*
 * Holds the dependencies of the role question screen, including a profile store and a role store.
 * When its observed lifecycle reaches ON_CREATE, it passes the onboarding type, the analytics
 * component and a fixed screen name to OnboardingAnalytics.logScreenView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.UseCaseDependency as NavigatorComponent
import f5.ProductsUseCaseDependency as RouterFComponent
import onboarding.OnboardingFScreenData
import app.analytics.AnalyticsTracker as AnalyticsComponent
import app.analytics.UserPreferences as ProfileStore
import s4.PurchaseNavigator as RolePreferences
import com.google.android.exoplayer2.source.ads.a_2 as OnboardingAnalytics

/**
 * The parameter order differs from the other onboarding view models here, so any positional
 * construction must follow this order.
 */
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
