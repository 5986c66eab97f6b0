package listeners

import app.animation.lambdas.ProductClickListener
import com.weldalio.android.models.data.Product
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/** A tapped product of the product list goes to the list's view model as its product event. */
class ProductClickListenerAdapter(private val kind: Int, private val fragment: ProductListFragment) : ProductClickListener {
    override fun invoke(product: Product) {
        fragment.viewModel.productEvents.value = product
    }
}
