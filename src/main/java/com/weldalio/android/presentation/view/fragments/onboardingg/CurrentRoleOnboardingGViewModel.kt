/*
 * Logs the dog-parent screen view when the hosting fragment registers this view model as a
 * lifecycle observer. The tracker is not called directly: the key "onboarding", its value from
 * OnboardingGScreenData, the tracker and the event name are all passed to
 * OnboardingAnalytics.sendWithParam.
 */
package com.weldalio.android.presentation.view.fragments.onboardingg

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import app.analytics.UserPreferences as AppSettings
import app.analytics.AnalyticsTracker
import s4.PurchaseNavigator
import com.google.android.exoplayer2.source.ads.a_2 as OnboardingAnalytics

class CurrentRoleOnboardingGViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingGScreenData: OnboardingGScreenData,
    private val router: UseCaseDependency,
    private val dialogFlow: ProductsUseCaseDependency,
    private val userSettings: AppSettings,
    private val purchaseFlow: PurchaseNavigator,
) : BaseViewModel() {

    override fun onCreate(owner: LifecycleOwner) {
        OnboardingAnalytics.sendWithParam(
            "onboarding",
            onboardingGScreenData.onboarding,
            analytics,
            "screen_onboard_dogParent"
        )
    }

}
