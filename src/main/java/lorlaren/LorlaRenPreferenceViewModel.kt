/*
 * Backs the preference step of onboarding. It fills a fixed list of nine preference items once at
 * creation, offers its screen data under a second name, and logs a screen event when its owner
 * starts.
 */
package lorlaren

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenNavigator
import app.interactors.ScreenAnimationNavigator
import com.weldalio.android.R
import com.weldalio.android.models.domain.PreferenceItem

class LorlaRenPreferenceViewModel(
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
    val lorlaRenScreenData: LorlaRenScreenData
) : BaseViewModel() {
    /**
     * Filled once in init; nothing in this class sets it again.
     */
    val preferenceItems = MutableLiveData<List<PreferenceItem>>()

    /** The screen data under the name the next-button listener reads it by. */
    val screenData: LorlaRenScreenData get() = lorlaRenScreenData
    /**
     * The string keys "0" to "8" equal each item's list position; each item pairs a text resource
     * with a literal number that rises by one per entry.
     */
    init {
        preferenceItems.value = listOf(
            PreferenceItem("0", R.string.photo_onboarding_l_7_point_1, 2131231341),
            PreferenceItem("1", R.string.photo_onboarding_l_7_point_2, 2131231342),
            PreferenceItem("2", R.string.photo_onboarding_l_7_point_3, 2131231343),
            PreferenceItem("3", R.string.photo_onboarding_l_7_point_4, 2131231344),
            PreferenceItem("4", R.string.photo_onboarding_l_7_point_5, 2131231345),
            PreferenceItem("5", R.string.photo_onboarding_l_7_point_6, 2131231346),
            PreferenceItem("6", R.string.photo_onboarding_l_7_point_7, 2131231347),
            PreferenceItem("7", R.string.photo_onboarding_l_7_point_8, 2131231348),
            PreferenceItem("8", R.string.photo_onboarding_l_7_point_9, 2131231349),
        )
    }

    /**
     * Runs on the owner's start callback, so it can log again each time the owner starts anew.
     */
    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_fitness_onboard_preference")
    }
}
