/*
 * Backs the current-role screen. On lifecycle create it logs the screen view through
 * AnalyticsUtils. On back it logs a click tagged with the onboarding value, then asks its router
 * to close.
 */
package com.weldalio.android.presentation.view.fragments.onboardingh

import com.google.android.exoplayer2.source.ads.a_2 as AnalyticsUtils
import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import app.analytics.UserPreferences as AppSettings
import app.analytics.AnalyticsTracker
import s4.PurchaseNavigator

class CurrentRoleOnboardingHViewModel(
    val analytics: AnalyticsTracker,
    val onboardingHScreenData: OnboardingHScreenData,
    val resources: UseCaseDependency,
    val router: ProductsUseCaseDependency,
    val preferences: AppSettings,
    val roleRepository: PurchaseNavigator,
) : BaseViewModel() {

    // Lifecycle callback: reports the dog parent screen view
    override fun onCreate(owner: LifecycleOwner) {
        AnalyticsUtils.logEvent(
            "onboarding", onboardingHScreenData.onboarding, analytics, "screen_onboard_dogParent"
        )
    }

    /**
     * Called from the fragment's onBackPressed. The event is logged before close is requested, and
     * it uses the tracker's map form, unlike onCreate.
     */
    fun onBackClicked() {
        analytics.logEvent(
            "click_onboarding_back", mapOf(
                "onboarding" to onboardingHScreenData.onboarding
            )
        )
        router.close()
    }

}
