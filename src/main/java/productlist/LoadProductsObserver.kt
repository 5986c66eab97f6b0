/*
 * Loads products for the view model's type and publishes the result. booleanEvents is set true
 * before the work starts and false on each result status. On success the list goes to
 * contentItems; on ERROR or FAILURE the message goes to stringEvents.
 */
package productlist

import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import androidx.core.util.Consumer as InstanceConsumer
import app.resource.ResultStatus
import app.resource.Resource

class LoadProductsObserver : InstanceConsumer<ProductListViewModel> {

    override fun accept(viewModel: ProductListViewModel) = with(viewModel) {
        booleanEvents.value = true

        doWork({
            val products = productInteractor.invoke(type)
            when (products.status) {
                ResultStatus.SUCCESS -> {
                    val items = products.data!!
                    // With withStoreItem set, a store placeholder goes into second place, so items
                    // [A, B, C] become [A, store, B, C].
                    viewModel.contentItems.value = if (withStoreItem) {
                        arrayListOf<ContentItem>().also {
                            it.add(items[0])
                            it.add(ContentItem("store", ContentType.UNKNOWN))
                            it.addAll(items.subList(1, items.size))
                        }
                    } else items
                    booleanEvents.value = false
                }
                ResultStatus.ERROR, ResultStatus.FAILURE -> {
                    booleanEvents.value = false
                    stringEvents.value = products.message
                }
            }
        })
    }
}
