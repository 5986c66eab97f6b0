/*
 * Click listener whose integer code sets how it treats the target. Code 0 treats the target as the
 * challenge-complete fragment and asks its view model's navigator to open the in-navigation
 * onboarding step. Any other code treats the target as a quiz answer button.
 */
package app.challenges

import android.view.View
import app.navigation.OnboardingStep
import app.ui.QuizAnswerButton
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCompleteFragment

class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val viewModel = (target as ChallengeCompleteFragment).viewModel
                viewModel.popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
            }
            else -> {
                // A target of the wrong class throws ClassCastException at this cast, and the same
                // happens in the code-0 branch.
                val button = target as QuizAnswerButton
                // Reports the answer only on the first click.
                if (!button.isClicked) {
                    button.listener?.onAnswer(button.answer, button.position)
                    button.isClicked = true
                }
            }
        }
    }
}
