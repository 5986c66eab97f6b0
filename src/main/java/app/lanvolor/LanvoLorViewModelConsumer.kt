/*
 * Starts both LanvoLor loads on the given view model, each in its own doWork block.
 */
package app.lanvolor

import androidx.core.util.Consumer as ObjectConsumer
import app.resource.ResultStatus
import com.weldalio.android.models.domain.PuppyFaqContainer
import app.resource.Resource

class LanvoLorViewModelConsumer : ObjectConsumer<LanvoLorViewModel> {

    override fun accept(viewModel: LanvoLorViewModel) {
        with(viewModel) {
            doWork {
                val res = puppyFAQInteractor.fetchPuppyFaq(false)
                // On SUCCESS the data is posted, and on ERROR the message goes to stringEvents;
                // any other status is ignored, and a SUCCESS with null data throws at the !!
                // assertion.
                when (res.status) {
                    ResultStatus.SUCCESS -> puppyFaqLiveData.postValue(res.data!! as PuppyFaqContainer)
                    ResultStatus.ERROR -> stringEvents.postValue(res.message)
                    else -> Unit
                }
            }
            doWork {
                val res = knowledgeInteractor.loadKnowledge(false)
                when (res.status) {
                    ResultStatus.SUCCESS -> problemsLiveData.postValue(res.data!!)
                    ResultStatus.ERROR -> stringEvents.postValue(res.message)
                    else -> Unit
                }
            }
        }
    }

}
