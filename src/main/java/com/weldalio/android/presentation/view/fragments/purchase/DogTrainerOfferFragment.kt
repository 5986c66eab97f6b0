/*
 * Shows the three-month and one-month paywall on the shared offer layout, backed by a
 * BasePaywallViewModel and without reading any screen data. injectDependencies fills the lateinit
 * fields from AppGraph, ServiceProvider and the MainActivity component. onViewCreated sets default
 * prices, builds the view model from those fields, observes its events and forwards taps to it.
 * The later button goes through LaterClickListener, and privacy-policy links go to the view
 * model's openUrl.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogTrainerOfferFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.AppUtils
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor
import app.purchase.BasePaywallViewModel
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.listeners.BaseScreenFragment
import textlinks.setUrlClickListener
import android.view.View.GONE
import android.view.View.VISIBLE
import app.analytics.NetworkMonitor
import app.billing.Product2
import app.purchase.LaterClickListener
import app.purchase.ViewModelReloadConsumer
import app.referral.NoConnectionDialogFragment

class DogTrainerOfferFragment : BaseScreenFragment(R.layout.dog_trainer_offer_fragment) {

    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor

    lateinit var preferences: ExperimentsInteractor

    lateinit var navigator: ResourceProvider

    lateinit var priceFormatter: SettingsStore

    lateinit var paymentManager: SubscriptionRepository

    lateinit var resourceProvider: TitleProvider

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned in onViewCreated, so onPurchaseRequested or any link tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BasePaywallViewModel

    lateinit var connectionUtils: NetworkMonitor

    val viewBinding by viewBinding(DogTrainerOfferFragmentBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! turns a missing component into a NullPointerException, and each ServiceProvider
        // field below repeats the lookup and the check.
        val appGraph = getComponent(AppGraph::class.java)!!
        subscriptionInfoInteractor = appGraph.subscriptionUseCase
        preferences = appGraph.experimentsInteractor

        navigator = getComponent(ServiceProvider::class.java)!!.resourceManager
        priceFormatter = getComponent(ServiceProvider::class.java)!!.settingsStore
        // Requires the hosting activity to be MainActivity; any other host throws
        // ClassCastException.
        paymentManager = (requireActivity() as MainActivity).activityComponent.subscriptionRepository
        resourceProvider = getComponent(ServiceProvider::class.java)!!.titleProvider
        analyticsTracker = getComponent(ServiceProvider::class.java)!!.analyticsTracker
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    override fun onPurchaseRequested() {
        // Sends this callback to the view model's back handler, not through LaterClickListener as
        // the later button does.
        viewModel.onBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding

        // The quantity string picks the plural form for each count, so 1 and 3 can give different
        // forms of the month label.
        binding.rightMonthNumber.text = "1"
        binding.rightMonth.setText(resources.getQuantityString(R.plurals.month, 1))
        binding.leftMonthNumber.text = "3"
        binding.leftMonth.setText(resources.getQuantityString(R.plurals.month, 3))

        // These are placeholders. restoreState later overwrites periodRight and
        // pricePerMonthRight, while purchaseState writes other views, so the left card keeps these
        // defaults.
        binding.periodLeft.setText(
            getString(
                R.string.per_3_month_new,
                getString(R.string.default_month_3_price),
            )
        )
        binding.periodRight.setText(
            resources.getString(
                R.string.per_1_month_new,
                getString(R.string.default_month_1_price),
            )
        )

        // The left per-month figure has its own default string and is not derived from the
        // three-month default.
        val pricePerMonth3 = getString(R.string.default_month_for_month_3)
        binding.pricePerMonthLeft.setText(getString(R.string.month_price, pricePerMonth3))
        val pricePerMonth1 = getString(R.string.default_month_1_price)
        binding.pricePerMonthRight.setText(getString(R.string.month_price, pricePerMonth1))

        // Without LinkMovementMethod the link spans parsed below would render but not react to
        // taps.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(
            requireContext().getColor(
                R.color.white
            )
        )
        // FROM_HTML_MODE_LEGACY needs API 24 or later. Anchor tags in the policy string become
        // link spans.
        viewBinding.tvPrivacyPolicy.text = Html.fromHtml(
            requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY
        )
        // Only a non-null url reaches openUrl, and a tap that yields null is dropped. viewModel is
        // read when the tap happens, so being assigned after this line is enough.
        viewBinding.tvPrivacyPolicy.setUrlClickListener { _, url ->
            if (url != null) {
                viewModel.openUrl(url)
            }
        }

        // ViewModelProvider uses this factory only when the fragment's store has no
        // BasePaywallViewModel yet. A reused instance keeps the dependencies captured at its
        // creation.
        val factory = ViewModelFactory(
            {
                // Takes the same dependencies as the coaching screen minus the screen data, in a
                // different order. Arguments are positional and must match this constructor.
                BasePaywallViewModel(
                    preferences,
                    popScreenInteractor,
                    pushScreenInteractor,
                    subscriptionInfoInteractor,
                    analyticsTracker,
                    resourceProvider,
                    connectionUtils,
                    priceFormatter,
                    prefs,
                    paymentManager,
                    navigator
                )
            },
            ViewModelReloadConsumer()
        )

        viewModel = ViewModelProvider(this, factory)[BasePaywallViewModel::class.java]
        // Observers are bound to viewLifecycleOwner, so each new view registers its own set and
        // they stop when that view is destroyed.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            closeScreen()
        }
        viewModel.purchaseState.observe(viewLifecycleOwner) {
            updatePrice(it)
        }
        viewModel.restoreState.observe(viewLifecycleOwner) {
            updateRestoreState(it)
        }
        viewModel.stringEvents.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.booleanEvents.observe(viewLifecycleOwner) {
            // booleanEvents carries the view model's loading flag.
            showProgress(it)
        }
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner) {
            showPurchaseError()
        }
        viewModel.noInternetEvent.observe(viewLifecycleOwner) {
            showNoInternet()
        }

        with(viewBinding) {
            // The qualified this is needed because inside with(viewBinding) a bare this is the
            // binding, not the fragment.
            later.setOnClickListener(LaterClickListener(this@DogTrainerOfferFragment))
            btnContinue.setOnClickListener {
                viewModel.onContinueClicked()
            }
            restorePurchase.setOnClickListener {
                viewModel.onRestoreClicked()
            }
            cardLeft.setOnClickListener {
                viewModel.onLeftOfferClicked()
            }
            cardRight.setOnClickListener {
                viewModel.onRightOfferClicked()
            }
        }

        AppUtils.animatePulse(viewBinding.btnContinue)
    }

    // What the view model's events do on this screen.
    private fun closeScreen() = popScreenInteractor.popScreen()

    // The three-month product, as this screen's price handler shows it.
    private fun updatePrice(product: Product2?) {
        // Ignores null. Otherwise it shows the product's price and passes the product with 3f to
        // AppUtils.formatPrice for the per-month text.
        product ?: return
        viewBinding.threeMonthText.text = getString(R.string.per_3_month_new, product.price)
        viewBinding.monthPriceText.text = getString(R.string.month_price, AppUtils.formatPrice(product, 3f))
    }

    // The monthly product: its price and its price per month on the right card.
    private fun updateRestoreState(product: Product2?) {
        product ?: return
        viewBinding.periodRight.text = getString(R.string.per_1_month_new, product.price)
        viewBinding.pricePerMonthRight.text = getString(R.string.month_price, AppUtils.formatPrice(product, 1f))
    }

    /**
     * Hides loadingView before showing the snackbar and uses billing_problem when the message is
     * null. progressLoading is left to the booleanEvents observer.
     */
    private fun showError(message: String?) {
        viewBinding.loadingView.visibility = GONE
        AppUtils.showSnackbar(requireView(), message ?: getString(R.string.billing_problem))
    }

    /**
     * GONE frees the indicator's layout space while hidden, unlike INVISIBLE.
     */
    private fun showProgress(visible: Boolean) {
        viewBinding.progressLoading.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Shows one fixed message for every failure; the event's value is not read.
     */
    private fun showPurchaseError() = AppUtils.showSnackbar(requireView(), getString(R.string.selnodex_error))

    /**
     * Each event shows a new dialog in childFragmentManager, so it goes away when this fragment is
     * destroyed.
     */
    private fun showNoInternet() = NoConnectionDialogFragment().let { it.show(childFragmentManager, it.tag) }
}
