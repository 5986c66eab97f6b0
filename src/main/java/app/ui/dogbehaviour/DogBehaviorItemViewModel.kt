/*
 * Holds one behavior item for its screen, plus a list of its elements for observers and a one-shot
 * event for the chosen element.
 */
package app.ui.dogbehaviour

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem

class DogBehaviorItemViewModel(val dogBehavior: DogBehaviorItem) : BaseViewModel() {

    val elementsLiveData: MutableLiveData<List<DogBehaviorElementItem>> = MutableLiveData()
    /**
     * Set by ItemSelectionHandler case 0 when an element in the adapter is tapped.
     */
    val elementClickEvent: SingleLiveEvent<DogBehaviorElementItem> = SingleLiveEvent()

}
