package app.listeners

import app.util.ValueConsumer
import app.viewmodel.DogTrainerFaqViewModel
import app.viewmodel.LoadFaqSuspend

/**
 * Consumer that starts the FAQ load on the view model it receives, through that view model's
 * doWork.
 */
class FaqLoadConsumer : ValueConsumer<DogTrainerFaqViewModel> {
    override fun accept(t: DogTrainerFaqViewModel) {
        t.doWork(LoadFaqSuspend(t, null))
    }
}
