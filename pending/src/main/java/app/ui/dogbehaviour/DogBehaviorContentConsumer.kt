package app.ui.dogbehaviour

import app.listeners.ObjectConsumer

internal class DogBehaviorContentConsumer : ObjectConsumer<DogBehaviorContentViewModel> {
    /**
     * Copies the interactor value from dogBehavior into resultsLiveData on each accept.
     */
    override fun accept(instance: DogBehaviorContentViewModel): Unit {
        instance.resultsLiveData.value = instance.dogBehavior.dogBehaviorInteractor
    }
}
