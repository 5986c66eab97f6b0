package productlist

import com.weldalio.android.models.data.Product
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/** A product was tapped: its shop page opens, as the list's links do. */
class ProductListErrorSubmitter(private val fragment: ProductListFragment) : (Product) -> Unit {
    override fun invoke(product: Product) {
        UrlOpenHandler(fragment)(product.link, product.type)
    }
}
