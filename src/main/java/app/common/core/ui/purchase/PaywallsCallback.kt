package app.common.core.ui.purchase

import com.selnodex.api.SelnodexError
import com.selnodex.api.entity.paywalls.PaywallModel
import com.selnodex.api.entity.paywalls.ProductModel
import com.weldalio.android.presentation.viewmodel.PurchaseViewModel

/** Hands the paywalls' products to the purchase view model, or shows the error. */
class PaywallsCallback(private val viewModel: PurchaseViewModel) :
    (List<PaywallModel>?, List<ProductModel>?, Boolean, SelnodexError?) -> Unit {
    override fun invoke(paywalls: List<PaywallModel>?, products: List<ProductModel>?, cached: Boolean, error: SelnodexError?) {
        if (error != null) viewModel.showError(error) else viewModel.products.postValue(products.orEmpty())
    }
}
