package app.viewmodel

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.HealthCareHolder
import com.weldalio.android.models.domain.HealthCareItem
import kotlinx.coroutines.CoroutineScope

/**
 * The health-care list: the items that HealthCareLoadAction reads through the holder, the item
 * the user picked, and the list's scroll state kept across view recreation.
 */
class HealthCareListViewModel(
    val healthCareProvider: HealthCareHolder,
    val analytics: AnalyticsTracker? = null,
) : BaseViewModel() {

    /** The loaded list, or an error message in stringEvents when loading fails. */
    val itemEvents = MutableLiveData<List<HealthCareItem>>()
    val selectedItem = SingleLiveEvent<HealthCareItem>()

    /** Null until the list's layout manager state is saved. */
    var listState: Parcelable? = null

    fun launch(block: suspend (CoroutineScope) -> Unit) = doWork { block(this) }

    fun saveState(view: View) {
        listState = (view as? RecyclerView)?.layoutManager?.onSaveInstanceState()
    }

    fun selectItem(item: HealthCareItem) {
        selectedItem.value = item
    }
}
