package app.lanvolor

import providers.ObjectConsumer
import app.resource.Resource

class LanvoLorViewModelConsumer : ObjectConsumer<LanvoLorViewModel> {

    override fun accept(viewModel: LanvoLorViewModel) {
        with(viewModel) {
            // The two loads run as separate jobs, so FAQ and knowledge results arrive
            // independently. An ERROR from either one goes to stringEvents.
            doWork {
                val res = puppyFAQInteractor.fetchPuppyFaq(false)
                when (res.status) {
                    // SUCCESS is expected to carry data, and null throws here.
                    Resource.Status.SUCCESS -> puppyFaqLiveData.l(res.data!!)
                    Resource.Status.ERROR -> stringEvents.l(res.message)
                }
            }
            doWork {
                val res = knowledgeInteractor.loadKnowledge(false)
                when (res.status) {
                    Resource.Status.SUCCESS -> problemsLiveData.l(res.data!!)
                    Resource.Status.ERROR -> stringEvents.l(res.message)
                }
            }
        }
    }

}
