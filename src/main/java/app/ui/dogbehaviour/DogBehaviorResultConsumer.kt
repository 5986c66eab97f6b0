/*
 * On accept, passes the view model's loadDogBehaviorDataCoroutine to its own doWork, starting the
 * result data load.
 */
package app.ui.dogbehaviour

import androidx.core.util.Consumer as ObjectConsumer
import kotlin.coroutines.Continuation

internal class DogBehaviorResultConsumer : ObjectConsumer<DogBehaviorResultViewModel> {
    override fun accept(instance: DogBehaviorResultViewModel): Unit {
        instance.doWork { instance.loadDogBehaviorDataCoroutine() }
    }
}
