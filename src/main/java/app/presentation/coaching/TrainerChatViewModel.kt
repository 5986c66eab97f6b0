/*
 * Handles the trainer chat welcome screen's actions. Construction unlocks prefs. Back pops the
 * current screen and then pushes the ZENDESK_CHAT step with animation for the coach subject.
 * Continue tracks an analytics action and then does the same.
 */
package app.presentation.coaching

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.feedback.SubjectScreenData
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.OnboardingStep

class TrainerChatViewModel(
    private val prefs: UserPreferences,
    private val pushScreenInteractor: ScreenAnimationNavigator,
    private val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    fun onBackAction() {
        // The pop comes before the push, so the chat takes this screen's place instead of sitting
        // above it.
        popScreenInteractor.popScreen()
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.ZENDESK_CHAT,
            SubjectScreenData(
                SubjectScreenData.COACH_SUBJECT,
                1
            )
        )
    }

    /** Continue: the chat's start is tracked, then the chat opens as on back. */
    fun onContinueAction() {
        analyticsGateway.trackAction("start_behaviour_coaching_chat")
        onBackAction()
    }

    init {
        prefs.unlock()
    }
}
