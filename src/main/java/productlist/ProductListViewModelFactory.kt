/*
 * Builds a ProductListViewModel from the fragment's screen arguments and product repository, so
 * the type and the store flag come from ProductListScreenData.
 */
package productlist

import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment
import app.provider.ObjectProvider as InstanceSupplier

class ProductListViewModelFactory(private val fragment: ProductListFragment) : InstanceSupplier<ProductListViewModel> {

    override fun get(): ProductListViewModel = fragment.run {
        ProductListViewModel(
            storeArgs.recommendedProductType,
            productRepository,
            storeArgs.includeStoreItem
        )
    }
}
