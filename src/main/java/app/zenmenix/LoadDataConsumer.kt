/*
 * Loads knowledge data inside the view model's doWork and publishes the outcome. Success sets the
 * problem list, error sends the message as a string event, and any other status changes nothing.
 */
package app.zenmenix

import app.resource.ResultStatus
import androidx.core.util.Consumer

class LoadDataConsumer : Consumer<ZenmeNixViewModel> {
    override fun accept(model: ZenmeNixViewModel) {
        model.doWork {
            val result = model.knowledgeInteractor.loadKnowledge(false)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // The !! throws if a success result carries null data.
                    model.problemsLiveData.value = result.data!!
                }
                ResultStatus.ERROR -> {
                    model.stringEvents.value = result.message
                }
                else -> Unit
            }

        }
    }
}
