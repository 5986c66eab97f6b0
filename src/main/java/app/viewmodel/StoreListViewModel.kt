/*
 * Holds the store list screen state. The init block starts loadProducts through doWork as soon as
 * the model is built, and that loader fills storeItems or reports an error message.
 */
package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.StoresHolder
import com.weldalio.android.models.domain.StoreItem

class StoreListViewModel(
    val storesInteractor: StoresHolder,
) : BaseViewModel() {
    val storeItems: MutableLiveData<List<StoreItem>> =
        MutableLiveData()
    var restoredState: Parcelable? = null
    val selectedStoreEvent = SingleLiveEvent<StoreItem>()

    init {
        doWork { loadProducts() }
    }
}
