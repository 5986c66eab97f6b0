/*
 * Result listener that ignores the result's content. On any result it has the description view
 * model run a FindChallengeRangeTask with null as the second argument.
 */
package app.challenges

import app.navigation.ResultCallback as ResultListener
import app.navigation.Identifiable as ScreenResult

class ScreenResultListener(val viewModel: PaidChallengesDescriptionViewModel) : ResultListener {
    override fun onResult(result: ScreenResult) {
        viewModel.doWork(FindChallengeRangeTask(viewModel, null))
    }
}
