/*
 * Shows a special-offer subscription screen with a fixed trial period, a default yearly price and
 * a privacy-policy link. injectDependencies gathers services from AppGraph, ServiceProvider and
 * the host MainActivity's component before the view exists. onViewCreated fills the static price
 * text first, which needs only resources, and then creates the view model through
 * SpecialOfferViewModelFactory, which is handed the fragment itself. After that it subscribes
 * seven view model streams to handler objects and attaches five click listeners that also receive
 * the fragment. Finally it starts a pulse animation on the continue button.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ChallengeOptionClickListener
import app.challenges.FragmentClickListener
import app.challenges.MultiActionHandler
import com.weldalio.android.R
import com.weldalio.android.databinding.SpecialOfferHFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.experts.ExpertsActionHandler
import app.experts.ExpertsViewActionHandler
import app.lifecycle.handlers.ResultHandler
import app.helpers.AppUtils
import app.ui.holders.DialogActionClickListener
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor
import app.analytics.ResourceProvider
import links.UrlClickHandler
import app.listeners.BaseScreenFragment
import app.listeners.CoursesVisibilityOrOfferAction
import app.listeners.TaggedFunction1
import app.paywall.ActionClickListener
import app.paywall.PaywallClickListener
import app.analytics.NetworkMonitor
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import specialoffer.SpecialOfferEventHandler
import app.specialoffer.SpecialOfferViewModel
import app.specialoffer.SpecialOfferViewModelFactory
import app.specialoffer.ViewModelConsumer
import textlinks.setUrlClickListener
import com.weldalio.android.presentation.view.fragments.paywall.FunctionObserver

open class SpecialOfferHFragment : BaseScreenFragment(R.layout.special_offer_h_fragment) {

    /**
     * Assigned in onViewCreated. The other lateinit fields are set in injectDependencies, and
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SpecialOfferViewModel
    lateinit var resourceManager: ResourceProvider
    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var encryptedPrefs: SettingsStore
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var applicationResolver: TitleProvider
    lateinit var connectionUtils: NetworkMonitor

    override fun injectDependencies() {
        super.injectDependencies()
        val component = (getComponent(AppGraph::class.java))!!
        subscriptionInfoInteractor = component.subscriptionUseCase
        experimentsInteractor = component.experimentsInteractor

        resourceManager = (getComponent(ServiceProvider::class.java))!!.resourceManager
        encryptedPrefs = (getComponent(ServiceProvider::class.java))!!.settingsStore
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        purchaseResolver = (requireActivity() as MainActivity).activityComponent.subscriptionRepository
        applicationResolver = (getComponent(ServiceProvider::class.java))!!.titleProvider
        connectionUtils = (getComponent(ServiceProvider::class.java))!!.connectivityChecker
    }

    override fun onPurchaseRequested() {
        // A purchase request on this screen is forwarded to the view model's onBackClicked.
        viewModel.onBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updatePriceUi()
        // LinkMovementMethod is what makes the link spans in the HTML text respond to taps.
        // setUrlClickListener then routes URL clicks to UrlClickHandler.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.white))
        val text = requireContext().getString(R.string.privacy_policy_google)
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        val fromHtml = Html.fromHtml(text, 0)
        viewBinding.tvPrivacyPolicy.text = fromHtml
        viewBinding.tvPrivacyPolicy.setUrlClickListener(UrlClickHandler(2, this))
        val factoryExplore = SpecialOfferViewModelFactory(this)
        viewModel = ViewModelProvider(
            viewModelStore, ViewModelFactory(factoryExplore,ViewModelConsumer()), defaultViewModelCreationExtras
        )[SpecialOfferViewModel::class.java]

        // Observers are bound to viewLifecycleOwner so they are dropped with the view. A recreated
        // view then registers fresh ones instead of stacking duplicates.
        viewModel.dismissEvent.observe(viewLifecycleOwner, SpecialOfferEventHandler(this, 0))
        viewModel.purchaseState.observe(viewLifecycleOwner, FunctionObserver(MultiActionHandler(2, this)))
        viewModel.restoreState.observe(viewLifecycleOwner, FunctionObserver(ResultHandler(2, this)))
        viewModel.stringEvents.observe(viewLifecycleOwner, ExpertsViewActionHandler(1, this))
        viewModel.booleanEvents.observe(viewLifecycleOwner, ExpertsActionHandler(this, 1))
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner) { TaggedFunction1(1, this).invoke(it) }
        viewModel.noInternetEvent.observe(viewLifecycleOwner, FunctionObserver(CoursesVisibilityOrOfferAction(this, 1)))


        viewBinding.tvLater.setOnClickListener(DialogActionClickListener(2, this))
        viewBinding.btnContinue.setOnClickListener(PaywallClickListener(this, 1))
        viewBinding.restorePurchase.setOnClickListener(ActionClickListener(3, this))
        viewBinding.cvLeft.setOnClickListener(FragmentClickListener(2, this))
        viewBinding.cvRight.setOnClickListener(ChallengeOptionClickListener(this, 1))

        AppUtils.animatePulse(viewBinding.btnContinue)
    }


    private fun updatePriceUi() {
        val basicSpan = SpannableStringBuilder()
        basicSpan.append("3")
        basicSpan.append('\n')
        // For example, after "3" and a newline spanStart is 2, so only the days_free text gets the
        // headline style. SPAN_EXCLUSIVE_INCLUSIVE would also extend the style over text later
        // appended at the end.
        val spanStart = basicSpan.length
        basicSpan.append(getString(R.string.days_free))
        val span = TextAppearanceSpan(context, R.style.TextAppearance_WeldaLio_Headline5_Black)
        basicSpan.setSpan(span, spanStart, basicSpan.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        viewBinding.tvPeriod.text = basicSpan
        // Both price cards show the same default yearly price, formatted through per_year_n.
        var text = resources.getString(R.string.default_yearPrice_24)
        viewBinding.periodLeft.text = requireContext().resources.getString(R.string.per_year_n, text)
        viewBinding.periodRight.text = requireContext().resources.getString(R.string.per_year_n, text)
        viewBinding.textView2.text = requireContext().resources.getString(R.string.start_free_trial)
    }

    /**
     * Binding goes through requireView(), so touching viewBinding before the view is created or
     * after it is destroyed throws IllegalStateException.
     */
    val viewBinding by viewBinding(viewBinder = { fragment: SpecialOfferHFragment ->
        SpecialOfferHFragmentBinding.bind(fragment.requireView())
    })
}
