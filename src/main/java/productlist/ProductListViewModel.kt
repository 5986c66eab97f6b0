/*
 * Holds the product list state: the loaded content items, one-shot product and refresh events, and
 * the list scroll state that ProductListSubmitter restores after it rebuilds the adapter.
 */
package productlist

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.weldalio.android.models.data.Product
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.RecommendedProductType
import app.interactors.ProductRepositoryHolder

class ProductListViewModel(
    val type: RecommendedProductType,
    val productInteractor: ProductRepositoryHolder,
    val withStoreItem: Boolean,
) : BaseViewModel() {

    val contentItems = MutableLiveData<List<ContentItem>>()
    val productEvents = SingleLiveEvent<Product>()
    val refreshEvents = SingleLiveEvent<Unit>()
    /**
     * While this stays null, the submitter skips restoring.
     */
    var savedListState: Parcelable? = null
}
