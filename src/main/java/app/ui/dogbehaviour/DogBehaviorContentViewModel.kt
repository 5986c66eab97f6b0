/*
 * View-model state for one behavior element: a results list for observers and a one-shot event
 * fired when a result is chosen.
 */
package app.ui.dogbehaviour

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.DogBehaviorInteractor
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.ResultItem

class DogBehaviorContentViewModel(
    val dogBehavior: DogBehaviorElementItem,
    val dogBehaviorInteractor: DogBehaviorInteractor
) : BaseViewModel() {

    val resultsLiveData: MutableLiveData<List<ResultItem>> = MutableLiveData()
    /**
     * Set by onItemClickCoroutine only after the element has been saved as completed.
     */
    val resultClickEvent: SingleLiveEvent<ResultItem> = SingleLiveEvent()
}
