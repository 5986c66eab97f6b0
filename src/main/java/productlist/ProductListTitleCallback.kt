package productlist

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment

/** The store entry of the list was tapped: the store opens. The event carries no value (null). */
class ProductListTitleCallback(private val kind: Int, private val fragment: ProductListFragment) : (Unit?) -> Unit {
    override fun invoke(unit: Unit?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.STORE_LIST)
    }
}
