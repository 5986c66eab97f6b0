/*
 * Holds the photo step's state and dependencies: the name is read from preferences once, at
 * creation, and the navigators, tracker and screen data are public so the composables call them
 * directly.
 */
package app.feature.action

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.onboarding6.OnboardingPaywallData
import kotlinx.coroutines.flow.MutableStateFlow

class OnboardingNSixthViewModel(
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
    val preferenceManager: UserPreferences,
    val onboardingNScreenData: OnboardingPaywallData,
) : BaseViewModel() {

    /**
     * The name is seeded from getDogName(); orEmpty turns null into "", which the layout then
     * replaces with the fallback text.
     */
    val mutableUiState = MutableStateFlow(UiState(dogName = preferenceManager.getDogName().orEmpty()))

    val uiState = mutableUiState

    /**
     * Runs each time the lifecycle reaches started, so coming back to the screen tracks the view
     * again.
     */
    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_onboarding_photo")
    }

    /**
     * These defaults are also the initial value the composable shows before collection begins.
     */
    data class UiState(
        val dogName: String = "",
        val dogAvatarUrl: Uri? = null
    )

}
