/*
 * Given an FAQ view model, starts LoadFaqSuspend for it through the view model's doWork.
 */
package app.listeners

import androidx.core.util.Consumer as ValueConsumer
import app.viewmodel.DogTrainerFaqViewModel

class FaqLoadConsumer : ValueConsumer<DogTrainerFaqViewModel> {
    override fun accept(t: DogTrainerFaqViewModel) {
        t.doWork(LoadFaqSuspend(t, null))
    }
}
