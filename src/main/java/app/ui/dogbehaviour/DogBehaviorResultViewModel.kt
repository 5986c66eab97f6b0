/*
 * Finds the element after the current one within a level once loadDogBehaviorDataCoroutine has
 * filled items; click listeners use it to advance or to enable next.
 */
package app.ui.dogbehaviour

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.DogBehaviorInteractor
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem

class DogBehaviorResultViewModel(
    val dogBehaviorInteractor: DogBehaviorInteractor,
    val levelId: String,
    val itemId: String
) : BaseViewModel() {

    var items: List<DogBehaviorItem> = listOf()
    val elementClickEvent: SingleLiveEvent<DogBehaviorElementItem> = SingleLiveEvent()
    val nextEnabledEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun findNextElement(): DogBehaviorElementItem? {
        // Throws if no item matches levelId, which includes calls made before items load.
        items.find { it.id == levelId }!!.let { element ->
            element.items.listIterator().also { iterator ->
                iterator.forEach {
                    if (it.id == itemId) {
                        // The iterator is already past the match, so with element ids a, b, c and
                        // itemId b this returns c, and for c it returns null.
                        return if (iterator.hasNext()) iterator.next() else null
                    }
                }
            }
        }
        return null
    }
}
