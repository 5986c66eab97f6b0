package app.ui.dogbehaviour

import androidx.core.util.Consumer as ObjectConsumer

internal class DogBehaviorContentConsumer : ObjectConsumer<DogBehaviorContentViewModel> {
    /**
     * Copies the element's answers into resultsLiveData on each accept.
     */
    override fun accept(instance: DogBehaviorContentViewModel): Unit {
        instance.resultsLiveData.value = instance.dogBehavior.results
    }
}
