package productlist

import android.view.View
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/** The product list's back arrow: back to the previous screen. */
class ProductListBackClickListener(private val fragment: ProductListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popScreenInteractor.popScreen()
    }
}
