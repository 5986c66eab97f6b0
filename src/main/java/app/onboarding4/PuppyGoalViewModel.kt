/*
 * Backs the puppy goal onboarding step. Goal flags set from outside are read when Continue is
 * pressed and turned into a goal string, a lesson phase for the language resource, saved
 * preferences, an analytics event and navigation to the final step. Back passes the back event
 * name to a_2.a and then pops the screen, and onStart passes the screen event name to a_2.a.
 */
package app.onboarding4

import com.weldalio.android.R
import app.onboarding3.OnboardingScreenData
import app.helpers.ninthLessonId
import app.helpers.secondaryLessonId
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

class PuppyGoalViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingEScreenData: OnboardingEScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    var isSubmitting: Boolean = false
    var isLoading: Boolean = false
    var puppyChoiceSelected: Boolean = false
    /**
     * Overwritten on each Continue with the comma-joined names of the checked goals, or "none".
     */
    var selectedGoal: String = "none"

    /** The screen data under the name the no-goals listener reads. */
    val screenData: OnboardingEScreenData get() = onboardingEScreenData

    /** The tricks and games goals as checked (index 1 and 2; the first goal is puppyChoiceSelected). */
    val goalsChecked = BooleanArray(3)

    fun onBackClicked() {
        a_2.a("onboarding", onboardingEScreenData.onboardingType, analyticsGateway, "click_onboarding_back")
        popScreenInteractor.openScreen()
    }

    /**
     * Continue: one goal picks its course (tricks the secondary, games the ninth), several the
     * base course, none leaves the course as it was; then the final step.
     */
    fun onContinueClicked() {
        val language = resourceManager.getString(R.string.language)
        val names = listOf("puppy1", "tricks", "games")
        // Index 0 comes from puppyChoiceSelected and 1 and 2 from goalsChecked, so goalsChecked[0]
        // is never read; puppy and games checked gives [0, 2] and the goal "puppy1, games".
        val checked = names.indices.filter { if (it == 0) puppyChoiceSelected else goalsChecked[it] }
        selectedGoal = if (checked.isEmpty()) "none" else checked.joinToString(", ") { names[it] }
        if (checked.isNotEmpty()) {
            preferenceManager.setPhase(
                when (checked.singleOrNull()) {
                    1 -> secondaryLessonId(language)
                    2 -> ninthLessonId(language)
                    else -> baseLessonId(language)
                }
            )
        }
        // The goal is saved and tracked even when nothing is checked, as "none".
        preferenceManager.saveGoal(selectedGoal)
        analyticsGateway.trackEvent("click_onboard_puppyGoal_continue", mapOf("goal" to selectedGoal))
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.FINAL_ONBOARDING,
            OnboardingScreenData(onboardingEScreenData.typeOfOnBoarding, onboardingEScreenData.typeOfPaywall)
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        a_2.a(
            "onboarding",
            onboardingEScreenData.onboardingType,
            analyticsGateway,
            "screen_onboard_puppyGoal"
        )
    }
}
