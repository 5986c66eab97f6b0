/*
 * Handles the close click on the quiz result screen. Inside the view model's doWork, it runs the
 * same save-and-navigate steps as kind 0 of ViewClickListener, but it logs no analytics event.
 */
package app.quizzes

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesResultFragment

class CloseClickListener(
    val fragment: QuizzesResultFragment
) : View.OnClickListener {
    override public infix fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        // Save the result, then go back to the quizzes list if it is in the back stack
        viewModel.doWork {
            val resultScreenData = viewModel.quizzesResultScreenData
            val qetid = resultScreenData.quizItem.id
            val resultIndex = resultScreenData.index
            val quizRepository = viewModel.saveQuizzesResultInteractor.quizRepository
            // The quiz id and the result index from the screen data are passed on before any
            // navigation happens.
            quizRepository.syncRemote(qetid, resultIndex)
            if (viewModel.hasDestinationInStackInteractor.isScreenOpen(OnboardingStep.QUIZZES_LIST)) {
                viewModel.popScreenInteractor.openScreen(OnboardingStep.QUIZZES_LIST)
            }
            else {
                // When the quizzes list is not in the stack, the user is sent to INSIDE_NAVIGATION
                // instead.
                viewModel.popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
            }
        }
    }
}
