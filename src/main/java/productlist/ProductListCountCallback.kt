package productlist

import app.helpers.AppUtils
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/** A failed load: its message in a snackbar. */
class ProductListCountCallback(private val fragment: ProductListFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        AppUtils.showSnackbar(fragment.requireView(), message)
    }
}
