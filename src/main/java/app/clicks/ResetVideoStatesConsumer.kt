/*
 * Accepts a HealthCareDetailViewModel and reloads its data inside the model's doWork block.
 */
package app.clicks

import androidx.core.util.Consumer

class ResetVideoStatesConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        val viewModel = t as HealthCareDetailViewModel
        viewModel.doWork {
            viewModel.loadData()
        }
    }
}
