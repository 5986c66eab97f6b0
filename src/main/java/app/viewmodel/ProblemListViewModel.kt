/*
 * Backs the knowledge-base problem list. loadKnowledgeCoroutine fills problems.
 * openBehaviourCoaching tracks a click and then picks which coaching screens to push through
 * pushScreenInteractor, based on the verified, tutorial and logged-in flags. onResume reports a
 * screen view each time the lifecycle resumes.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.minonix.MinoNixScreenData
import app.feedback.SubjectScreenData
import app.interactors.KnowledgeUseCase
import app.interactors.ScreenAnimationNavigator
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ProblemItem

class ProblemListViewModel(
    val knowledgeInteractor: KnowledgeUseCase,
    val analyticsGateway: AnalyticsTracker,
    val preferenceManager: UserPreferences,
    val pushScreenInteractor: ScreenAnimationNavigator
) : BaseViewModel() {
    val problems = MutableLiveData<List<ProblemItem>>()
    val openProblem = SingleLiveEvent<ProblemItem>()
    val chatRequested = SingleLiveEvent<Unit>()
    /**
     * Starts at 0, and nothing here ties it to the size of problems.
     */
    var selectedIndex = 0

    fun openBehaviourCoaching() {
        analyticsGateway.trackEvent(
            "click_behaviour_coaching_chat",
            mapOf("source" to "screen_kb_problems")
        )
        // The questionnaire opens only when the user is neither verified nor has seen the
        // tutorial. Either flag alone skips it.
        if (!preferenceManager.isVerified() && !preferenceManager.hasSeenTutorial()) {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.BEHAVIOUR_QUESTIONNAIRE,
                MinoNixScreenData("screen_kb_problems")
            )
        } else {
            // Logged-in users get only the chat list. Others get the chat list and then the chat
            // screen pushed right after it, both with the same subject data.
            if (preferenceManager.isLoggedIn()) {
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ZENDESK_CHAT_LIST,
                    SubjectScreenData(SubjectScreenData.COACH_SUBJECT, 5)
                )
            } else {
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ZENDESK_CHAT_LIST,
                    SubjectScreenData(SubjectScreenData.COACH_SUBJECT, 5)
                )
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ZENDESK_CHAT,
                    SubjectScreenData(SubjectScreenData.COACH_SUBJECT, 5)
                )
            }
        }
    }

    /**
     * Tracks the screen on every resume, so coming back to it counts again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_kb_problems")
    }
}
