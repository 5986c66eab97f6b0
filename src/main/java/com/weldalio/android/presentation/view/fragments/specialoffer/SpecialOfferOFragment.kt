/*
 * Shows a special-offer paywall screen. It fills the layout with fixed default texts, then
 * attaches observers for product, loading, error and purchase state, and routes every button tap
 * to SpecialOfferOViewModel. Dependencies come from the app, factory and activity components in
 * injectDependencies. The view model is created in onViewCreated and scoped to the fragment, while
 * its observers are tied to the view lifecycle. Back presses are forwarded to the view model, so
 * they need onViewCreated to have run first.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.ViewModelFactoryDefaults
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.SpecialOfferOFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import dependencies.AbTestManager
import dependencies.ConfigDependency
import di.AppComponent
import di.ComponentFactory
import extensions.setOnLinkClickListener
import factory.ViewModelProviderFactory
import listeners.PrivacyPolicyLinkListener
import listeners.SpecialOfferObserver
import services.ErrorHandler
import services.PurchaseAnalytics
import services.PurchaseCache
import services.PurchaseEvents
import services.PurchaseNavigator
import utils.ViewUtils
import viewmodel.ViewModelFactoryLambda

class SpecialOfferOFragment : BaseFragment(R.layout.special_offer_o_fragment) {

    /**
     * Bound lazily from requireView, so it may only be read between onViewCreated and view
     * destruction.
     */
    private val viewBinding: SpecialOfferOFragmentBinding by viewBinding<Fragment, SpecialOfferOFragmentBinding> { fragment: Fragment ->
        SpecialOfferOFragmentBinding.bind(fragment.requireView())
    }

    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException, and
     * onBackPressed reads it.
     */
    lateinit var viewModel: SpecialOfferOViewModel

    lateinit var navigator: PurchaseEvents

    lateinit var billingProvider: PurchaseAnalytics

    lateinit var resourceProvider: ErrorHandler

    lateinit var userRepository: PurchaseNavigator

    lateinit var priceFormatter: AbTestManager

    lateinit var subscriptionManager: ConfigDependency

    lateinit var purchaseCache: PurchaseCache

    override fun injectDependencies() {
        super.injectDependencies()
        // Each lookup uses !!, so a missing component throws NullPointerException; the activity
        // step also requires the host to be MainActivity or the cast fails.
        val componentFactory = findComponent(ComponentFactory::class.java)!!
        subscriptionManager = componentFactory.configDependency()
        priceFormatter = componentFactory.abTestManager()
        userRepository = findComponent(AppComponent::class.java)!!.purchaseNavigator()
        purchaseCache = findComponent(AppComponent::class.java)!!.purchaseCache()
        val mainComponent = (requireActivity() as MainActivity).getMainComponent()
        navigator = mainComponent.purchaseEvents()
        billingProvider = mainComponent.purchaseAnalytics()
        resourceProvider = findComponent(AppComponent::class.java)!!.errorHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {

            // Builds a two-line label with the digit on the first line and the days-free text,
            // styled separately, on the second.
            val daysFreeText = SpannableStringBuilder()
            daysFreeText.append("3")
            daysFreeText.append('\n')
            // Taken after the newline, so the span covers only the localized text: with "3\n" it
            // starts at index 2 and runs to the end.
            val daysFreeStart = daysFreeText.length
            daysFreeText.append(getString(R.string.days_free))
            // INCLUSIVE_INCLUSIVE lets text later inserted at either edge of the range take the
            // same headline style.
            daysFreeText.setSpan(
                TextAppearanceSpan(context, R.style.TextAppearance_WeldaLio_Headline5_Black),
                daysFreeStart,
                daysFreeText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            textView2.text = daysFreeText
            periodLeft.text = getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            crossPriceLeft.text = getString(R.string.default_cross_price)
            periodRight.text = getString(R.string.per_year_n, getString(R.string.default_chat_plus_premium))
            tvCost.text = getString(R.string.start_free_trial)
            // LinkMovementMethod makes the HTML links react to taps; flag 0 parses the markup in
            // legacy mode.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            tvPrivacyPolicy.text = HtmlCompat.fromHtml(requireContext().getString(R.string.privacy_policy_google), 0)

            tvPrivacyPolicy.setOnLinkClickListener(PrivacyPolicyLinkListener(this@SpecialOfferOFragment))
        }

        // The provider is keyed to this fragment, so the same view model instance is returned
        // after a configuration change.
        val factory = ViewModelProviderFactory(ViewModelFactoryLambda(this), ViewModelFactoryDefaults.defaultOption)
        viewModel = ViewModelProvider(this, factory)
            .get(SpecialOfferOViewModel::class.java)

        with(viewModel) {

            // Each stream gets its own observer built with this fragment and a distinct index from
            // 0 to 7. Bound to viewLifecycleOwner, they are removed when the view is destroyed,
            // and LiveData redelivers the latest value to the new view.
            subscriptionInfo.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 0))
            annual3dTrialOffer.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 1))
            annual99Offer.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 2))
            mainContent3dTrialOffer.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 3))
            isLoading.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 4))
            errorMessage.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 5))
            loadingFailed.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 6))
            purchaseResult.observe(viewLifecycleOwner, SpecialOfferObserver(this@SpecialOfferOFragment, 7))
        }

        with(viewBinding) {

            // tvPeriod and cvLeft lead to handlers that request the same annual trial product but
            // log different events.
            tvPeriod.setOnClickListener {
                viewModel.onGetOfferClicked()
            }

            btnContinue.setOnClickListener {
                viewModel.purchaseButton1()
            }

            restorePurchase.setOnClickListener {
                viewModel.restorePurchase()
            }

            cvLeft.setOnClickListener {
                viewModel.onButton1Clicked()
            }

            cvRight.setOnClickListener {
                viewModel.onButton2Clicked()
            }
        }

        ViewUtils.setUpButton(viewBinding.btnContinue)
    }

    /**
     * Delegates back handling to the view model instead of handling it here.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
