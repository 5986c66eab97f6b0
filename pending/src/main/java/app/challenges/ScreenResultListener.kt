package app.challenges

import app.analytics.ResultListener
import app.helpers.ScreenResult

class ScreenResultListener(val viewModel: PaidChallengesDescriptionViewModel) : ResultListener {
    /**
     * Every result, whatever its content, reruns the range lookup.
     */
    override fun onResult(result: ScreenResult) {
        viewModel.doWork(FindChallengeRangeTask(viewModel))
    }
}
