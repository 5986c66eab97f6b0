/*
 * Back or info click handler whose kind picks the screen: 0 tracks a back event on the quiz list,
 * then leaves through popScreenInteractor.openScreen, and any other value calls the clicker view
 * model's onClickInfo.
 */
package app.quizzes

import android.view.View
import app.listeners.BaseScreenFragment
import app.whistle.ClickerFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment

class BackClickListener(
    val data: BaseScreenFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
            when (kind) {
                0 ->
                    { val viewModel = (data as QuizzesListFragment).viewModel
                    viewModel.analyticsGateway.trackAction("click_back_quiz_screen")
                    viewModel.popScreenInteractor.openScreen()}
                else ->
                    (data as ClickerFragment).viewModel.onClickInfo()
            }
    }
}
