/*
 * Runs LoadDogBehaviorDataAction through doWork on a DogBehaviorListViewModel passed to accept
 * when caseIndex is 0; any other index ignores the object.
 */
package app.ui.dogbehaviour

import androidx.core.util.Consumer

class ViewModelConsumer(
    private val caseIndex: Int,
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (caseIndex) {
            0 -> {
                (obj as DogBehaviorListViewModel).doWork(LoadDogBehaviorDataAction(obj, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            else -> Unit
        }
    }
}
