/*
 * Shows the same special-offer paywall with a left/right card layout and prices per 12 weeks.
 * onViewCreated sets the headline, the price labels and the privacy text, then builds
 * SpecialOfferQViewModel via ViewModelFactory and wires each of its LiveData streams to a handler
 * below. Posted products become price text and the Continue state, and posted messages and
 * outcomes become messages or closing the screen. User presses are forwarded to the view model,
 * which is set only in onViewCreated.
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
import base.SpecialOfferQViewModelCreator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.SpecialOfferQFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import dependencies.AbTestManager
import dependencies.ConfigDependency
import di.AppComponent
import di.ComponentFactory as ParentComponent
import effects.ViewEffects
import extensions.bindPrivacyPolicyClick
import factory.ViewModelFactory
import handlers.SpecialOfferQPrivacyHandler
import providers.FragmentProvider
import purchase.ErrorHandler
import purchase.PurchaseAnalytics
import purchase.PurchaseCache
import purchase.PurchaseEvents
import purchase.PurchaseNavigator

class SpecialOfferQFragment : BaseFragment(R.layout.special_offer_q_fragment) {

    val viewBinding: SpecialOfferQFragmentBinding by viewBinding(ViewBindingFactory())

    /**
     * Dependencies are gathered from ParentComponent, AppComponent and MainActivity's
     * mainComponent. Hosting this fragment in another activity makes the cast throw
     * ClassCastException.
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
    lateinit var viewModel: SpecialOfferQViewModel
    lateinit var preferences: PurchaseNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.titleText.text = SpannableStringBuilder()
            .append("3")
            .append('\n')
            .apply {
                // After "3" and '\n' the length is 2, so the Headline5 Black span starts at 2 and
                // covers only the days_free text. With the inclusive end, text appended later at
                // the end would also take that style.
                val start = length
                append(getString(R.string.days_free))
                setSpan(
                    TextAppearanceSpan(context,R.style.TextAppearance_WeldaLio_Headline5_Black),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

        // periodLeft and periodRight begin with the same default string; product prices from
        // onSelectTrial and bindItems replace it.
        viewBinding.periodLeft.text =
            getString(R.string.per_12_weeks, getString(R.string.default_yearPrice_24))
        viewBinding.periodRight.text =
            getString(R.string.per_12_weeks, getString(R.string.default_yearPrice_24))

        viewBinding.costText.text = getString(R.string.start_free_trial)

        with(viewBinding.tvPrivacyPolicy) {
            // LinkMovementMethod makes the links parsed from the HTML resource respond to taps.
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
        viewBinding.tvPrivacyPolicy.bindPrivacyPolicyClick(SpecialOfferQPrivacyHandler(this))


        // The provider keeps one SpecialOfferQViewModel per fragment, so the factory runs only
        // when none exists yet, and a recreated view gets the same instance.
        val factory = ViewModelFactory(FragmentProvider(this), SpecialOfferQViewModelCreator)
        viewModel = ViewModelProvider(this, factory).get(SpecialOfferQViewModel::class.java)
        // The observers follow viewLifecycleOwner, so they detach when the view is destroyed and
        // are re-added with the next view.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, ::bindItems)
        viewModel.annualProductLiveData.observe(viewLifecycleOwner, ::onSelectTrial)
        viewModel.trialProductLiveData.observe(viewLifecycleOwner, ::onUpdateContinueButton)
        viewModel.showSnackBarLiveData.observe(viewLifecycleOwner, ::onShowSnackBar)
        viewModel.showBottomSheetLiveData.observe(viewLifecycleOwner, ::onShowBottomSheet)
        viewModel.loadFailedLiveData.observe(viewLifecycleOwner, ::onLaunchAnotherActivity)
        viewModel.purchaseStatusLiveData.observe(viewLifecycleOwner, ::onPurchaseStatusChanged)

        with(viewBinding) {
            restoreButton.setOnClickListener { viewModel.onRestore() }
            btnContinue.setOnClickListener { viewModel.onContinue() }
            laterButton.setOnClickListener { viewModel.onLater() }
            // onTrial gets true from the left card and false from the right card.
            leftCard.setOnClickListener { viewModel.onTrial(true) }
            rightCard.setOnClickListener { viewModel.onTrial(false) }
        }

        val continueButton = viewBinding.btnContinue
        ViewEffects.pulse(continueButton)
    }

    /**
     * Binds to the fragment's root view; requireView throws IllegalStateException when no view
     * exists.
     */
    class ViewBindingFactory : Function1<Fragment, SpecialOfferQFragmentBinding> {
        override fun invoke(p1: Fragment): SpecialOfferQFragmentBinding =
            SpecialOfferQFragmentBinding.bind(p1.requireView())
    }

    /**
     * This relies on viewModel, which is lateinit and assigned in onViewCreated.
     */
    override fun onBackPressed() {
        viewModel.onClose()
    }

    // The views' answers to the view model's streams.

    /** The offers' prices: the trial card's first, the other card's second. */
    fun bindItems(items: List<PurchaseProduct?>?) {
        // The first item updates periodLeft through onSelectTrial and the second updates
        // periodRight. Missing or null items leave their label as it is. For example, [null, p]
        // changes only periodRight.
        items?.getOrNull(0)?.let { onSelectTrial(it) }
        items?.getOrNull(1)?.let { viewBinding.periodRight.text = getString(R.string.per_12_weeks, it.price) }
    }

    fun onSelectTrial(product: PurchaseProduct?) {
        // A null product leaves periodLeft untouched.
        product ?: return
        viewBinding.periodLeft.text = getString(R.string.per_12_weeks, product.price)
    }

    /** Continue buys the trial, so it waits for the trial's product. */
    fun onUpdateContinueButton(product: PurchaseProduct?) {
        // Continue is enabled only while a non-null product is posted.
        viewBinding.btnContinue.isEnabled = product != null
    }

    fun onShowSnackBar(message: String?) {
        message?.let { showMessage(it) }
    }

    /** Shown when a purchase is asked for offline. */
    fun onShowBottomSheet(unit: Unit?) {
        // The Unit argument is ignored; only the event's arrival triggers the message.
        showMessage(getString(R.string.no_connection))
    }

    /** The offers could not be loaded: the screen is left. */
    fun onLaunchAnotherActivity(unit: Unit?) {
        showMessage(getString(R.string.billing_problem))
        close()
    }

    fun onPurchaseStatusChanged(bought: Boolean?) {
        // true closes the screen; false or null shows billing_problem.
        if (bought == true) close() else showMessage(getString(R.string.billing_problem))
    }
}
