package productlist

import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment
import factory.InstanceSupplier

class ProductListViewModelFactory(private val fragment: ProductListFragment) : InstanceSupplier<ProductListViewModel> {

    /**
     * Reads storeArgs on every call, so each new view model picks up the current screen arguments.
     */
    override fun get(): ProductListViewModel = fragment.run {
        ProductListViewModel(
            storeArgs.value.recommendedProductType,
            productInteractor,
            storeArgs.value.includeStoreItem
        )
    }
}
