/*
 * Builds a special-offer paywall screen. onViewCreated fills in the trial headline, the price
 * labels and the privacy text, then creates SpecialOfferPViewModel through ViewModelFactory and
 * subscribes each of its LiveData streams to a handler below. The view model posts products,
 * messages and purchase outcomes, and the handlers set prices, toggle Continue, show messages or
 * close the screen. Card, button and back presses go the other way, to the view model. viewModel
 * is assigned only in onViewCreated, so onBackPressed needs that to have run first.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.billing.Product2 as PurchaseProduct
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.SpecialOfferHFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import creators.SpecialOfferPViewModelCreator
import dependencies.AbTestManager
import dependencies.ConfigDependency
import di.AppComponent
import di.ComponentFactory as ParentComponent
import effects.ViewEffects
import extensions.bindPrivacyPolicyClick
import factory.ViewModelFactory
import handlers.SpecialOfferPPrivacyHandler
import providers.SpecialOfferPProvider as FragmentProvider
import purchase.ErrorHandler
import purchase.PurchaseAnalytics
import purchase.PurchaseCache
import purchase.PurchaseEvents
import purchase.PurchaseNavigator

class SpecialOfferPFragment : BaseFragment(R.layout.special_offer_h_fragment) {

    val viewBinding: SpecialOfferHFragmentBinding by viewBinding(ViewBindingFactory())

    /**
     * Dependencies come from three places: ParentComponent, AppComponent and the hosting
     * MainActivity's mainComponent. The cast throws ClassCastException under any other activity.
     */
    override fun inject() {
        super.inject()
        val component = getComponent<ParentComponent>()
        userRepository = component.getConfig()
        billingManager = component.getAbTestManager()
        preferences = getComponent<AppComponent>().getNavigator()
        purchaseCache = getComponent<AppComponent>().getPurchaseCache()
        val mainActivity = requireActivity() as MainActivity
        purchaseRepository = mainActivity.mainComponent.getPurchaseEvents()
        priceFormatter = mainActivity.mainComponent.getPurchaseAnalytics()
        resourceProvider = getComponent<AppComponent>().getErrorHandler()
    }

    lateinit var userRepository: ConfigDependency
    lateinit var billingManager: AbTestManager
    lateinit var purchaseCache: PurchaseCache
    lateinit var purchaseRepository: PurchaseEvents
    lateinit var priceFormatter: PurchaseAnalytics
    lateinit var resourceProvider: ErrorHandler
    lateinit var viewModel: SpecialOfferPViewModel
    lateinit var preferences: PurchaseNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.trialDays.text = SpannableStringBuilder()
            .append("3")
            .append('\n')
            .apply {
                // start is read after "3" and the newline, so it is 2, and the span covers only
                // the days_free text. SPAN_EXCLUSIVE_INCLUSIVE would also widen the span over text
                // appended at its end later.
                val start = length
                append(getString(R.string.days_free))
                setSpan(
                    TextAppearanceSpan(context,R.style.TextAppearance_WeldaLio_Headline5_Black),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

        // Both price labels start from the same default string until bindItems or onSelectTrial
        // overwrites them with product prices.
        viewBinding.yearlyPrice.text =
            getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
        viewBinding.yearlyPriceAlt.text =
            getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))

        viewBinding.startTrialText.text = getString(R.string.start_free_trial)

        with(viewBinding.tvPrivacyPolicy) {
            // Without LinkMovementMethod, taps on the parsed HTML links would not reach their
            // spans.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            text = HtmlCompat.fromHtml(
                requireContext().getString(R.string.privacy_policy_google),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        viewBinding.tvPrivacyPolicy.bindPrivacyPolicyClick(SpecialOfferPPrivacyHandler(this))


        // ViewModelProvider scopes the view model to this fragment, so the factory builds it only
        // once. Later calls, such as after a configuration change, return the same instance.
        val factory = ViewModelFactory(FragmentProvider(this), SpecialOfferPViewModelCreator)
        viewModel = ViewModelProvider(this, factory).get(SpecialOfferPViewModel::class.java)
        // Each observer is tied to viewLifecycleOwner, so it stops with the view, and a recreated
        // view re-registers and receives the latest posted values.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, ::bindItems)
        viewModel.annualProductLiveData.observe(viewLifecycleOwner, ::onSelectTrial)
        viewModel.trialProductLiveData.observe(viewLifecycleOwner, ::onUpdateContinueButton)
        viewModel.showSnackBarLiveData.observe(viewLifecycleOwner, ::onShowSnackBar)
        viewModel.showBottomSheetLiveData.observe(viewLifecycleOwner, ::onShowBottomSheet)
        viewModel.loadFailedLiveData.observe(viewLifecycleOwner, ::onLaunchAnotherActivity)
        viewModel.purchaseStatusLiveData.observe(viewLifecycleOwner, ::onPurchaseStatusChanged)

        with(viewBinding) {
            firstCard.setOnClickListener { viewModel.onTrial(true) }
            btnContinue.setOnClickListener { viewModel.onContinue() }
            secondCard.setOnClickListener { viewModel.onTrial(false) }
            laterButton.setOnClickListener { viewModel.onLater() }
            restoreButton.setOnClickListener { viewModel.onRestore() }
        }

        val continueButton = viewBinding.btnContinue
        ViewEffects.pulse(continueButton)
    }

    /**
     * Used by the viewBinding delegate. requireView throws IllegalStateException outside the
     * period when the view exists.
     */
    class ViewBindingFactory : Function1<Fragment, SpecialOfferHFragmentBinding> {
        override fun invoke(p1: Fragment): SpecialOfferHFragmentBinding =
            SpecialOfferHFragmentBinding.bind(p1.requireView())
    }

    /**
     * Closing is left to the view model. This needs the lateinit viewModel, which is set in
     * onViewCreated.
     */
    override fun onBackPressed() {
        viewModel.onClose()
    }

    /** The offers' prices: the trial card's first, the other card's second. */
    fun bindItems(items: List<PurchaseProduct?>?) {
        // Index 0 goes through onSelectTrial to yearlyPrice, and index 1 goes to yearlyPriceAlt. A
        // null list, a short list or null entries leave those labels unchanged. For example, a
        // one-item list updates only yearlyPrice.
        items?.getOrNull(0)?.let { onSelectTrial(it) }
        items?.getOrNull(1)?.let { viewBinding.yearlyPriceAlt.text = getString(R.string.per_year_n, it.price) }
    }

    fun onSelectTrial(product: PurchaseProduct?) {
        // A null product, as from a lookup with no match, keeps the current label.
        product ?: return
        viewBinding.yearlyPrice.text = getString(R.string.per_year_n, product.price)
    }

    /** Continue buys the trial, so it waits for the trial's product. */
    fun onUpdateContinueButton(product: PurchaseProduct?) {
        // Continue stays enabled only while a non-null product is posted; a later null disables it
        // again.
        viewBinding.btnContinue.isEnabled = product != null
    }

    fun onShowSnackBar(message: String?) {
        message?.let { showMessage(it) }
    }

    /** Shown when a purchase is asked for offline. */
    fun onShowBottomSheet(unit: Unit?) {
        // The Unit payload carries no data; only the event's arrival matters.
        showMessage(getString(R.string.no_connection))
    }

    /** The offers could not be loaded: the screen is left. */
    fun onLaunchAnotherActivity(unit: Unit?) {
        showMessage(getString(R.string.billing_problem))
        close()
    }

    fun onPurchaseStatusChanged(bought: Boolean?) {
        // Only true closes the screen; false and null both show billing_problem.
        if (bought == true) close() else showMessage(getString(R.string.billing_problem))
    }
}
