/*
 * Click handler whose kind picks one of three actions: start a quiz with an analytics event and a
 * slide transition, open the become-influencer step from the profile, or pop the current screen.
 */
package app.quizzes

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesStartFragment

/**
 * kind 0 requires QuizzesStartFragment, 1 ProfileFragment, and any other value
 * SolviNixFragment. A wrong pairing fails with ClassCastException at click time, not at
 * construction.
 */
class ActionClickListener(
    val data: BaseScreenFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    (data as QuizzesStartFragment).viewModel.run {
                        // Receives the key "quizId", the quiz id, the analytics gateway and the
                        // event name, and runs before the questions screen is pushed.
                        com.google.android.exoplayer2.source.ads.a_2.a(
                            "quizId",
                            screenData.quizItem.id,
                            analyticsGateway,
                            "click_start_quiz"
                        )

                        // The questions screen gets the same quiz item that the start screen was
                        // opened with, along with the fixed key string passed first.
                        val bundle = QuizzesQuestionsScreenData("QuizzesQuestionsScreenData",
                            screenData.quizItem)
                        pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.QUIZZES_QUESTIONS,
                            bundle,
                            AnimationType.SLIDE
                        )
                    }
                }
                // Kind 1 only navigates, and records no analytics event.
                1 ->
                    { (data as ProfileFragment).pushScreenInteractor.openScreen(OnboardingStep.BECOME_INFLUENCER)
                }

                else -> (data as SolviNixFragment).popScreenInteractor.popScreen()
            }
    }
}
