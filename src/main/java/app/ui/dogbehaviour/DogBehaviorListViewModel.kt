/*
 * Holds the dog behavior list and a selected item event; LoadDogBehaviorDataAction fills
 * dogBehaviorItems, placeholder entry first.
 */
package app.ui.dogbehaviour

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.DogBehaviorInteractor
import com.weldalio.android.models.domain.DogBehaviorItem

class DogBehaviorListViewModel(
    val dogBehaviorInteractor: DogBehaviorInteractor
) : BaseViewModel() {

    val dogBehaviorItems = MutableLiveData<List<DogBehaviorItem>>()
    val selectedItem = SingleLiveEvent<DogBehaviorItem>()
}
