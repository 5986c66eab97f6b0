package productlist

import android.view.View
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/** Shows the progress bar while the products load (the view model's loading flag). */
class ProductListRefreshCallback(private val fragment: ProductListFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.getBinding().loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
