/*
 * Handles a tap on the behaviour coaching chat entry on the programs screen. It logs the click
 * event with source screen_programs, then picks where to go from preference checks that are
 * evaluated in order.
 */
package app.challenges

import app.minonix.MinoNixScreenData
import app.feedback.SubjectScreenData
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesContainerFragment

class BehaviourChatAction(val fragment: PaidChallengesContainerFragment) :
    kotlin.Function0<Any> {
  override operator fun invoke(): Any {
    val viewModel = fragment.viewModel
    val pushScreenInteractor = viewModel.pushScreenInteractor
    viewModel.analyticsGateway.trackEvent(
        "click_behaviour_coaching_chat",
        mapOf(Pair("source", "screen_programs"))
    )
    val prefs = viewModel.preferenceManager
    when {
      // This check runs first, so an unverified user who has not seen the tutorial goes to the
      // questionnaire even if they are logged in.
      !prefs.isVerified() && !prefs.hasSeenTutorial() -> {
        // start questionnaire
        pushScreenInteractor.openScreenWithAnimation(
            step = OnboardingStep.BEHAVIOUR_QUESTIONNAIRE,
            coordinates = MinoNixScreenData("screen_programs")
        )
      }
      prefs.isLoggedIn()      -> {
        // show chat list
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.ZENDESK_CHAT_LIST,
            SubjectScreenData(subject = SubjectScreenData.COACH_SUBJECT)
        )
      }
      else                    -> {
        // Users who reach this branch get two screens opened in order: the coach chat list first,
        // then the coach chat itself.
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.ZENDESK_CHAT_LIST,
            SubjectScreenData(subject = SubjectScreenData.COACH_SUBJECT)
        )
        pushScreenInteractor.openScreenWithAnimation(
            step = OnboardingStep.ZENDESK_CHAT,
            coordinates = SubjectScreenData(subject = SubjectScreenData.COACH_SUBJECT)
        )
      }
    }
    // Function0<Any> needs a non-null result, so Unit is returned.
    return Unit
  }
}
