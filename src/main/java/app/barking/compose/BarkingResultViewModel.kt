package app.barking.compose

import android.net.Uri
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import talsalix.ChallengeResult
import kotlinx.coroutines.flow.MutableStateFlow

class BarkingResultViewModel(
    val prefs: UserPreferences,
    pushScreenInteractor: ScreenAnimationNavigator,
    @JvmField val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {
    data class UiState(
        val result: ChallengeResult? = null,
        val dogAvatar: Uri? = null,
        val dogName: String = "",
    )

    /**
     * The initial state comes from preferences: a missing avatar leaves dogAvatar null, a null
     * dog name becomes an empty dogName, and result starts null.
     */
    val stateFlow = MutableStateFlow(
        UiState(
            dogAvatar = prefs.getDogAvatar()?.let { Uri.parse(it) },
            dogName = prefs.getDogName().orEmpty()
        )
    )
    val uiState = stateFlow
}
