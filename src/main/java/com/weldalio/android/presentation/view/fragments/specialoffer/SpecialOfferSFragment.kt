/*
 * Shows the three-month special offer and binds it to SpecialOfferSViewModel. Dependencies come
 * from the component graphs and the MainActivity component; onViewCreated then builds the static
 * price line and the privacy link, creates the view model through a factory and observes four
 * LiveData streams. Loaded products set the button text and reveal the offer, loading swaps the
 * progress bar for the content, an error hides the offer and may stop the timer, and the offer
 * event schedules the offer and leaves the screen. A countdown timer is created in onCreate and
 * follows onPause and onResume until setButtonsText finds the countdown disabled.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import com.weldalio.android.databinding.ExpensiveOfferFragmentBinding
import a7.SpecialOfferCountdownTimer
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.billing.Product2 as PurchaseProduct
import com.weldalio.android.presentation.view.activity.MainActivity
import d5.AppComponent
import d5.ComponentFactory
import f5.AbTestManager
import f5.ConfigDependency
import h7.ButtonUtils
import h7.CountdownTimer
import m4.onClick
import app.base.ViewModelFactory
import app.analytics.NetworkMonitor
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import providers.SpecialOfferSProvider as ViewModelFactoryLambda
import base.BaseFragment
import t5.ViewModelFactoryHelper

class SpecialOfferSFragment : BaseFragment(R.layout.expensive_offer_fragment) {

    private val viewBinding: ExpensiveOfferFragmentBinding by viewBinding(ExpensiveOfferFragmentBinding::bind)
    private lateinit var viewModel: SpecialOfferSViewModel

    private lateinit var preferences: AbTestManager
    private lateinit var subscriptionRepository: PurchaseNavigator
    private lateinit var purchaseManager: PurchaseCache
    private lateinit var appSettings: ConfigDependency
    private lateinit var sessionRepository: PurchaseAnalytics
    private lateinit var productRepository: PurchaseEvents
    private lateinit var offerTracker: NetworkMonitor
    private lateinit var countdownTimer: CountdownTimer
    /**
     * Starts false and is set to true only in setButtonsText; after that, onPause and onResume
     * leave the timer alone. Nothing shown resets it.
     */
    private var isCountdownStopped: Boolean = false


    /**
     * The super call runs first, then each lateinit field is filled from its component; the fields
     * must be set before any code below reads them.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        with(componentOf<ComponentFactory>()) {
            appSettings = configDependency
            preferences = abTestManager
        }
        subscriptionRepository = componentOf<AppComponent>().purchaseNavigator
        purchaseManager = componentOf<AppComponent>().purchaseCache
        // The main component has properties named like these fields, so this@SpecialOfferSFragment
        // is needed to assign the fragment's fields and not the component's own properties.
        with((requireActivity() as MainActivity).mainComponent()) {
            this@SpecialOfferSFragment.productRepository = productRepository
            this@SpecialOfferSFragment.sessionRepository = sessionRepository
        }
        offerTracker = componentOf<AppComponent>().errorHandler
    }


    /**
     * Produces "price1  / 3 months (price2)" and styles only the bracketed part; for example, with
     * "A" and "B" the text is "A  / 3 months (B)", index is 14 and both spans cover characters 14
     * to 17.
     */
    private fun buildPriceText(price1: String, price2: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder()

        sb.append(price1)
        sb.append(' ')
        sb.append(" / 3 months")
        sb.append(' ')

        // index is captured before the opening bracket so that the spans also cover both brackets.
        val index = sb.length
        sb.append('(')
        sb.append(price2)
        sb.append(')')


        sb.setSpan(
            StrikethroughSpan(),
            index,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // EXCLUSIVE_INCLUSIVE means that text appended right after this range would also take on
        // the grey appearance.
        sb.setSpan(
            TextAppearanceSpan(context, R.style.TextAppearance_WeldaLio_Subtitle1_Grey),
            index,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return sb
    }

    // Start work with countdown timer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the timer in onCreate ensures the lateinit field is set before the first
        // onResume or onPause reads it.
        countdownTimer = SpecialOfferCountdownTimer(this)
    }

    override fun onPause() {
        super.onPause()
        if (!isCountdownStopped)
            countdownTimer.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!isCountdownStopped)
            countdownTimer.resume()
    }

    // End work with countdown timer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarController.setHomeVisible(false)
        toolbarController.setCloseVisible(false)

        // The price line uses default string resources, not the prices of the loaded products, so
        // it is shown before loading finishes.
        val month3Price = getString(R.string.default_threeOneMonthPrice)
        val yearPrice = getString(R.string.default_yearPrice)
        viewBinding.tvPrice.text = buildPriceText(month3Price, yearPrice)

        // LinkMovementMethod makes the links in the HTML text tappable; without it the spans would
        // show but not react to taps.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        viewBinding.tvPrivacyPolicy.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey1
            )
        )
        viewBinding.tvPrivacyPolicy.text =
            HtmlCompat.fromHtml(
                requireContext().getString(R.string.privacy_policy_google),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        viewBinding.tvPrivacyPolicy.onClick {
            this.open(it)
        }

        // The provider is given the fragment, and ViewModelProvider scopes the instance to this
        // fragment, so it outlives configuration changes.
        val viewModelFactory = ViewModelFactory(ViewModelFactoryLambda(this), ViewModelFactoryHelper.INSTANCE)
        viewModel = ViewModelProvider(this, viewModelFactory).get()

        // Observing with viewLifecycleOwner detaches every observer when the view is destroyed, so
        // no callback reaches a stale binding.
        viewModel.subscriptionsLiveData.observe(viewLifecycleOwner, Observer(::setButtonsText))
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(::setLoading))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(::setError))
        viewModel.offerEvent.observe(viewLifecycleOwner, Observer(::close))

        // The two buttons send different fixed ids: btnOneButton sends the "_9" product and
        // btnContinue sends "_19", which is also the product whose text btnContinue shows.
        viewBinding.btnOneButton.setOnClickListener {
            viewModel.onProductClicked(
                productId = "doggy_android_3mo_9"
            )
        }
        viewBinding.btnContinue.setOnClickListener {
            viewModel.onProductClicked(
                productId = "doggy_android_3mo_19"
            )
        }

        ButtonUtils.styleButton(viewBinding.btnContinue)
    }

    /**
     * Retrying reruns the whole subscription load in the view model.
     */
    override fun retryLoading() {
        viewModel.reload()
    }

    private fun setButtonsText(subscriptions: List<PurchaseProduct?>) {
        // The view model always posts a two-item list whose first item is the
        // "doggy_android_3mo_19" product; if that item is null, the button keeps its existing
        // text.
        subscriptions[0]?.let {
            viewBinding.btnContinue.text = it.getButtonText(requireContext())
        }

        // The countdown flag is checked only once products arrive; when it is off, the timer is
        // marked stopped for later lifecycle calls and its two labels are hidden.
        if (!preferences.isCountdownEnabled()) {
            isCountdownStopped = true
            viewBinding.tvCountdownLabel.isVisible = false
            viewBinding.tvCountdownTime.isVisible = false
        }

        // The home button is shown only after a load succeeds or fails, having been hidden in
        // onViewCreated.
        toolbarController.setHomeVisible(true)

        viewBinding.special.isVisible = true
        viewBinding.ivOfferImage.isVisible = true
    }

    private fun setError(any: Any) {
        // The timer exists whatever the flag says, but it is stopped here only when the countdown
        // is enabled.
        if (preferences.isCountdownEnabled()) {
            countdownTimer.stop()
        }

        viewBinding.ivOfferImage.isVisible = false
        viewBinding.special.isVisible = false
        toolbarController.setHomeVisible(true)
    }

    private fun setLoading(isLoading: Boolean) {
        viewBinding.progress.isVisible = isLoading
        viewBinding.content.isVisible = !isLoading
    }

    private fun close(event: Any) {
        // The event value is ignored; the offer is scheduled through the session repository before
        // the fragment leaves the back stack.
        sessionRepository.scheduleSpecialOffer()
        findNavController().popBackStack()
    }
}
