/*
 * A click handler shared by two screens and chosen by kind. Kind 0 finishes the quiz result
 * screen. Any other kind advances the dog condition question.
 */
package app.quizzes

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesResultFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ConditionQuestionViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogConditionTypeFragment

class ViewClickListener(
    val target: BaseScreenFragment,
    val kind: Int
) : View.OnClickListener {
    override public infix fun onClick(view: View?) {
        val screen = target
        when(kind) {
            0 -> {
                val fragment = screen as QuizzesResultFragment
                val viewModel = fragment.viewModel
                // The click is logged before the work inside doWork is started.
                viewModel.analyticsGateway.logEvent("click_results_finish")
                // Save the result, then go back to the quizzes list if it is in the back stack
                viewModel.doWork {
                    val resultScreenData = viewModel.quizzesResultScreenData
                    val qetid = resultScreenData.quizItem.id
                    val resultIndex = resultScreenData.index
                    val quizRepository = viewModel.saveQuizzesResultInteractor.quizRepository
                    // Sends the quiz id and the result index. These are the same steps as in
                    // CloseClickListener, which differs only by lacking the event above.
                    quizRepository.syncRemote(qetid, resultIndex)
                    if (viewModel.hasDestinationInStackInteractor.isScreenOpen(OnboardingStep.QUIZZES_LIST)) {
                        viewModel.popScreenInteractor.openScreen(OnboardingStep.QUIZZES_LIST)
                    }
                    else {
                        // Used when QUIZZES_LIST is not in the stack.
                        viewModel.popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                    }
                }
            }
            else -> {
                val fragment = screen as DogConditionTypeFragment
                // Does not navigate itself; it emits Action.Next on the view model's events for
                // whatever observes them.
                fragment.viewModel.events.setValue(ConditionQuestionViewModel.Action.Next)
            }
        }
    }
}
