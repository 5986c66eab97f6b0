package com.weldalio.android.presentation.view.fragments.paywall

import android.view.View
import androidx.lifecycle.Observer
import app.billing.Product2
import app.billing.PurchaseInfo
import app.provider.ObjectProvider
import com.weldalio.android.R
import di.AppComponent
import purchase.PrivacyPolicyLinkHandler

/*
 * The Q paywall's view-model factory, click listener and observers, one class each with an index
 * per view or stream, and what its view model does for the screen.
 */

/** A link of the Q paywall's privacy text opens in the app's web view. */
typealias PrivacyLinkHandler = PrivacyPolicyLinkHandler

/**
 * Builds the Q paywall's view model from what the screen injected, its routers from the same
 * component, and starts its product load. The billing repository also runs the purchase flow.
 */
class ViewModelFactoryLambda(private val fragment: PurchaseQFragment) : ObjectProvider<PurchaseQViewModel> {

    override fun get(): PurchaseQViewModel {
        val appComponent = fragment.findComponent(AppComponent::class.java)!!
        return PurchaseQViewModel(
            fragment.screenData,
            fragment.navigator,
            fragment.analytics,
            fragment.prefs,
            fragment.tracker,
            fragment.router,
            fragment.notifier,
            fragment.events,
            fragment.purchaseAnalytics,
            appComponent.useCaseDependency(),
            appComponent.productsUseCaseDependency(),
            fragment.events,
            fragment.config
        ).also { it.loadSubscriptionInfo() }
    }
}

/** The Q paywall's buttons: 0 continue, 1 close, 2 to 4 the week, 12-week trial and 12-week cards, 5 restore. */
class PurchaseClickListener(private val fragment: PurchaseQFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> viewModel.buySelected("click_monetization_continue")
            1 -> viewModel.onCloseClick()
            2 -> viewModel.select(viewModel.weekProduct.value)
            3 -> viewModel.select(viewModel.threeMonthTrialProduct.value)
            4 -> viewModel.select(viewModel.threeMonthProduct.value)
            5 -> viewModel.restore()
        }
    }
}

/**
 * The Q paywall's observers: 3 the chosen card is shown selected; 4 a purchase or 7 a restore that
 * found a subscription closes the screen; 6 a failed purchase, 9 a failed restore and 11 a message
 * show a message; 8 the progress; 10 the screen closes. The other streams change no view.
 */
class PurchaseObserver(private val fragment: PurchaseQFragment, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            3 -> fragment.viewBinding.run {
                val selected = fragment.viewModel.selectedProduct.value
                cvLeft.isSelected = selected != null && selected == fragment.viewModel.weekProduct.value
                cvCenter.isSelected = selected != null && selected == fragment.viewModel.threeMonthTrialProduct.value
                cvRight.isSelected = selected != null && selected == fragment.viewModel.threeMonthProduct.value
            }
            4, 7, 10 -> fragment.close()
            6, 9 -> fragment.showMessage(fragment.getString(R.string.billing_problem))
            8 -> fragment.setProgressVisibility(value == true)
            11 -> (value as? String)?.let { fragment.showMessage(it) }
        }
    }
}

fun PurchaseQViewModel.select(product: Product2?) {
    selectedProduct.value = product
}

/** Buys the chosen card's product; with none chosen, the 12-week trial. */
fun PurchaseQViewModel.buySelected(event: String) {
    val product = selectedProduct.value ?: threeMonthTrialProduct.value
    purchase(PurchaseInfo(product?.productId ?: "doggy_android_3mo_24_3d", baseBilling.getPurchaseSource()), event)
}

fun PurchaseQViewModel.start() = loadComments()

fun PurchaseQViewModel.reloadProducts() = loadSubscriptionInfo()
