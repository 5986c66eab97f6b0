/*
 * Back button handler for the quiz start screen: it tracks the description-back event, then leaves
 * through popScreenInteractor.openScreen.
 */
package app.quizzes

import android.view.View
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesStartFragment

class QuizzesStartBackClickListener(
    val fragment: QuizzesStartFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
            val viewModel = fragment.viewModel
            viewModel.analyticsGateway.trackAction("click_back_quiz_description")
            viewModel.popScreenInteractor.openScreen()
    }
}
