package s6

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import app.billing.Product2
import app.billing.PurchaseInfo
import app.provider.ObjectProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseRFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseRViewModel
import di.AppComponent

/*
 * The R paywall's view-model factory, click listener and observers, one class each with an index
 * per view or stream.
 */

/** A link of the R paywall's privacy text opens in the app's web view. */
typealias PrivacyPolicyClickListener = purchase.PrivacyPolicyLinkHandler

/**
 * Builds the R paywall's view model from the screen's arguments and what it injected, its routers
 * from the same component, and starts its product load. The billing repository also runs the
 * purchase flow.
 */
class ViewModelFactoryLambda(private val fragment: PurchaseRFragment) : ObjectProvider<PurchaseRViewModel> {

    override fun get(): PurchaseRViewModel {
        val appComponent = fragment.get(AppComponent::class.java)!!
        return PurchaseRViewModel(
            fragment.requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData,
            fragment.preferences,
            fragment.analytics,
            fragment.prefs,
            fragment.configDependency,
            fragment.priceProvider,
            fragment.paywallRouter,
            fragment.billingRepository,
            fragment.subscriptionRepository,
            appComponent.useCaseDependency(),
            appComponent.productsUseCaseDependency(),
            fragment.billingRepository,
            fragment.remoteConfig
        ).also { it.loadSubscriptionInfo() }
    }
}

/** The R paywall's buttons: 0 continue, 1 and 2 the left and right cards, 3 restore. */
class PaywallClickListener(private val fragment: PurchaseRFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> {
                val product = viewModel.selectedProduct.value ?: viewModel.thirdProduct.value
                viewModel.purchase(
                    PurchaseInfo(product?.productId ?: "doggy_android_annual_39_hard", viewModel.baseBilling.getPurchaseSource()),
                    "click_monetization_continue"
                )
            }
            1 -> viewModel.selectedProduct.value = viewModel.firstProduct.value
            2 -> viewModel.selectedProduct.value = viewModel.thirdProduct.value
            3 -> viewModel.restore()
        }
    }
}

/**
 * The R paywall's observers: 1 a failed load and 11 a message show a message; 2 a close request
 * leaves the screen; 3 the chosen card is shown selected; 4 to 7 the products' prices; 8 the
 * progress; 9 a purchase and 10 a restore that found a subscription close the screen. Stream 0
 * changes no view.
 */
class PaywallObserver(private val fragment: PurchaseRFragment, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = fragment.viewBinding
        when (index) {
            1 -> fragment.showMessage(fragment.getString(R.string.billing_problem))
            2 -> fragment.onCloseRequested()
            3 -> {
                binding.cvLeft.isSelected = value != null && value == fragment.viewModel.firstProduct.value
                binding.cvRight.isSelected = value != null && value == fragment.viewModel.thirdProduct.value
            }
            4, 5 -> (value as? Product2)?.let { binding.periodLeft.text = fragment.getString(R.string.then_period, it.price) }
            6, 7 -> (value as? Product2)?.let { binding.periodRight.text = fragment.getString(R.string.per_year_, it.price) }
            8 -> fragment.setProgressVisibility(value == true)
            9, 10 -> fragment.close()
            11 -> (value as? String)?.let { fragment.showMessage(it) }
        }
    }
}
