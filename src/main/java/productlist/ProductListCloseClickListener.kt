package productlist

import android.view.View
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/** The close button of the centered (redesign V2) toolbar: back to the previous screen. */
class ProductListCloseClickListener(private val fragment: ProductListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popScreenInteractor.popScreen()
    }
}
