/*
 * Shows a paywall offering a three-month and a one-month plan for an expert service, first filling
 * the cards with default string prices and then replacing some of them with product prices sent by
 * a DogTrainerCoachingOfferViewModel. injectDependencies fills the lateinit fields from the
 * AppGraph and ServiceProvider components and the MainActivity component. onViewCreated then reads
 * the screen data, builds the view model from those fields, observes its events and wires the card
 * and button taps back to it. Injection must run before onViewCreated, and viewModel exists only
 * once onViewCreated has run.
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
import app.purchase.DogTrainerCoachingOfferScreenData
import app.purchase.DogTrainerCoachingOfferViewModel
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
import app.purchase.DogTrainerLoadConsumer
import app.purchase.ErrorHandler
import app.purchase.ValidationHandler
import app.referral.NoConnectionDialogFragment

/**
 * Inflates dog_trainer_offer_fragment through BaseScreenFragment's constructor, the same layout
 * DogTrainerOfferFragment uses.
 */
class DogTrainerCoachingOfferFragment : BaseScreenFragment(R.layout.dog_trainer_offer_fragment) {

    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor

    lateinit var preferences: ExperimentsInteractor

    lateinit var navigator: ResourceProvider

    lateinit var priceFormatter: SettingsStore

    lateinit var paymentManager: SubscriptionRepository

    lateinit var resourceProvider: TitleProvider

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned in onViewCreated, not in injectDependencies, so reading it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DogTrainerCoachingOfferViewModel

    lateinit var connectionUtils: NetworkMonitor

    val viewBinding by viewBinding(DogTrainerOfferFragmentBinding::bind)

    /**
     * Evaluated on first read, which is in onViewCreated. The cast throws ClassCastException if
     * the screen data is of another type, and because lazy caches only a successful result, a
     * failed cast is retried on the next read.
     */
    private val offerArguments by lazy { getScreenData() as DogTrainerCoachingOfferScreenData }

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
        // ClassCastException here.
        paymentManager = (requireActivity() as MainActivity).activityComponent.subscriptionRepository
        resourceProvider = getComponent(ServiceProvider::class.java)!!.titleProvider
        analyticsTracker = getComponent(ServiceProvider::class.java)!!.analyticsTracker
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    override fun onPurchaseRequested() {
        // Sends this callback to the same view model handler as the later button, which only works
        // once onViewCreated has set viewModel.
        viewModel.onBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding
        val offerName = offerArguments.source
        // This is an exact, case-sensitive match on the source. Any other value leaves cost with
        // whatever text the layout gives it.
        if (offerName == "WeldaLio: Vet chat") {
            binding.cost.setText(R.string.experts_offer_cost_vet)
        } else if (offerName == "WeldaLio: Behavior Coaching") {
            binding.cost.setText(R.string.experts_offer_cost_trainer)
        }

        // The quantity string picks the plural form for each count, so 1 and 3 can resolve to
        // different forms of the month label (one and other in English).
        binding.rightMonthNumber.text = "1"
        binding.rightMonth.setText(resources.getQuantityString(R.plurals.month, 1))
        binding.leftMonthNumber.text = "3"
        binding.leftMonth.setText(resources.getQuantityString(R.plurals.month, 3))

        // These default strings are placeholders. restoreState later overwrites periodRight and
        // pricePerMonthRight, while purchaseState writes threeMonthText and monthPriceText, so the
        // left card keeps these values.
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

        // The left per-month figure comes from its own default string, not from dividing the
        // three-month default.
        val pricePerMonth3 = getString(R.string.default_month_for_month_3)
        binding.pricePerMonthLeft.setText(getString(R.string.month_price, pricePerMonth3))
        val pricePerMonth1 = getString(R.string.default_month_1_price)
        binding.pricePerMonthRight.setText(getString(R.string.month_price, pricePerMonth1))

        // LinkMovementMethod makes the link spans parsed from the HTML below respond to taps;
        // without it they render but do nothing.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(
            requireContext().getColor(
                R.color.white
            )
        )
        // FROM_HTML_MODE_LEGACY needs API 24 or later. Parsing the policy string as HTML turns its
        // anchor tags into link spans.
        viewBinding.tvPrivacyPolicy.text = Html.fromHtml(
            requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY
        )
        viewBinding.tvPrivacyPolicy.setUrlClickListener(ErrorHandler(this, 0))

        // The lambda captures the injected fields and the screen data. ViewModelProvider consults
        // the factory only when this fragment's store holds no instance of the class yet, so after
        // a configuration change the existing view model is reused with its original arguments.
        val factory = ViewModelFactory(
            {
                // prefs, popScreenInteractor and pushScreenInteractor are not declared in this
                // class. Arguments are positional and must follow this view model's constructor
                // order.
                DogTrainerCoachingOfferViewModel(
                    offerArguments,
                    navigator,
                    prefs,
                    subscriptionInfoInteractor,
                    preferences,
                    analyticsTracker,
                    priceFormatter,
                    paymentManager,
                    resourceProvider,
                    popScreenInteractor,
                    pushScreenInteractor,
                    connectionUtils
                )
            },
            DogTrainerLoadConsumer()
        )

        viewModel = ViewModelProvider(this, factory)[DogTrainerCoachingOfferViewModel::class.java]
        // Each observer is bound to viewLifecycleOwner, so a recreated view registers a fresh set
        // and the old ones stop with the old view.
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

        // Each control here only forwards to a view model method; none of them changes the views
        // directly.
        with(viewBinding) {
            later.setOnClickListener {
                viewModel.onBackClicked()
            }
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

    // What the view model's events do on this screen, as this screen's handlers do it.
    private fun closeScreen() = popScreenInteractor.popScreen()

    /**
     * Ignores null. Otherwise it writes the product's price into threeMonthText and passes the
     * product with 3f to AppUtils.formatPrice for monthPriceText.
     */
    private fun updatePrice(product: Product2?) {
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
     * Builds a new ValidationHandler on each event and invokes it with the message, which may be
     * null.
     */
    private fun showError(message: String?) = ValidationHandler(0, this)(message)

    /**
     * Uses GONE rather than INVISIBLE, so the indicator takes no layout space while hidden.
     */
    private fun showProgress(visible: Boolean) {
        viewBinding.progressLoading.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Shows one fixed message whatever the failure; the event's value is not read.
     */
    private fun showPurchaseError() = AppUtils.showSnackbar(requireView(), getString(R.string.selnodex_error))

    /**
     * Each event shows a new dialog in childFragmentManager, which is torn down along with this
     * fragment.
     */
    private fun showNoInternet() = NoConnectionDialogFragment().let { it.show(childFragmentManager, it.tag) }
}
