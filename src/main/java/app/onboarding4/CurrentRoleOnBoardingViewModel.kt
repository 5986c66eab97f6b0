/*
 * Holds the current-role screen's collaborators and its two role handlers. Each handler ignores an
 * unchecked event, then passes its click event name to a_2.a. Next it stores a lesson phase
 * derived from the language string, plus the user agent and dog-parent type. Last, it opens the
 * role's next step with the screen data unchanged. onStart passes the screen event name each time
 * it runs.
 */
package app.onboarding4

import com.weldalio.android.R
import app.helpers.tertiaryLessonId
import app.helpers.baseLessonId
import app.navigation.OnboardingStep
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.google.android.exoplayer2.source.ads.a_2

class CurrentRoleOnBoardingViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingEScreenData: OnboardingEScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    /** A puppy's parent: the base course, then the puppy goals. */
    fun onPuppyParentChecked(checked: Boolean) {
        // Only a checked state acts; false returns before any preference is written or any screen
        // opens.
        if (!checked) return
        a_2.a("onboarding", onboardingEScreenData.onboardingType, analyticsGateway, "click_onboard_dogParent_1")
        // The puppy path takes the base lesson id for the language string read from resources.
        preferenceManager.setPhase(baseLessonId(resourceManager.getString(R.string.language)))
        preferenceManager.setUserAgent("puppy")
        preferenceManager.setDogParentType("puppy")
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PUPPY_PARENT_ONBOARDING_E, onboardingEScreenData)
    }

    /** An adult dog's parent: the adult course, then the adult goals. */
    fun onDogParentChecked(checked: Boolean) {
        if (!checked) return
        a_2.a("onboarding", onboardingEScreenData.onboardingType, analyticsGateway, "click_onboard_dogParent_2")
        // The adult path takes the tertiary lesson id where the puppy path takes the base one;
        // both record the same string as user agent and dog-parent type.
        preferenceManager.setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
        preferenceManager.setUserAgent("adult")
        preferenceManager.setDogParentType("adult")
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_PARENT_E, onboardingEScreenData)
    }

    override fun onStart(owner: LifecycleOwner) {
        a_2.a("onboarding", onboardingEScreenData.typeOfOnBoarding, analyticsGateway, "screen_onboard_dogParent")
    }
}
