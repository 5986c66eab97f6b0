package com.weldalio.android.presentation.view.fragments.purchase

import analytics.PaymentHelper
import analytics.TrackerInteractor
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.databinding.WinbackFragmentBinding
import di.AnalyticsComponent
import di.AppComponent
import handlers.PurchaseFailedHandler
import links.PolicyLinkHandler
import app.purchase.CallbackDispatcher
import app.purchase.CloseClickListener
import app.purchase.FragmentActionHandler
import app.purchase.WinBackCloseClickListener
import app.purchase.WinBackMessageHandler
import app.purchase.WinBackPayWallViewModel
import purchase.WinBackPresenterFactory
import app.purchase.WinBackResultConsumer
import services.BillingHelper
import services.Preferences
import app.analytics.ResourceProvider
import f5.Router
import services.SubscriptionManager
import textlinks.setUrlClickListener
import utils.setSafeOnClickListener
import app.base.ViewModelFactory

class WinBackPayWallFragment : BaseScreenFragment(R.layout.winback_fragment) {

    lateinit var viewModel: WinBackPayWallViewModel
    lateinit var analyticsTracker: TrackerInteractor
    lateinit var paymentHelper: PaymentHelper
    lateinit var router: Router
    lateinit var subscriptionManager: SubscriptionManager
    lateinit var billingClient: BillingHelper
    lateinit var preferences: Preferences
    lateinit var resourceManager: ResourceProvider
    val viewBinding: WinbackFragmentBinding by viewBinding(WinbackFragmentBinding::bind)


    override fun injectDependencies() {
        super.injectDependencies()
        val analyticsComponent = component(AnalyticsComponent::class.java)!!
        analyticsTracker = analyticsComponent.trackerInteractor()
        paymentHelper = analyticsComponent.paymentHelper()
        preferences = component(AppComponent::class.java)!!.preferences()
        router = component(AppComponent::class.java)!!.router()
        // Throws if the host activity is not MainActivity.
        billingClient = (requireActivity() as MainActivity).billingComponent().billingHelper()
        subscriptionManager = component(AppComponent::class.java)!!.subscriptionManager()
        resourceManager = component(AppComponent::class.java)!!.resourceManager()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenController.setBottomNavigationVisible(false)

        screenController.onWinBackShown()
        viewBinding.apply {
            // The year price is struck through and the three-month price follows it unstruck.
            tvDescription.text = buildPriceText(
                getString(R.string.default_yearPrice_24),
                getString((R.string.default_threeOneMonthPrice))
            )
            tvPercent.text = getString(R.string.special_offer_percent)
        }

        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.grey1))
        viewBinding.tvPrivacyPolicy.text =
            Html.fromHtml(requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY)
        viewBinding.tvPrivacyPolicy.setUrlClickListener(PolicyLinkHandler(this, 2))

        // Scoped to the fragment, so a recreated fragment gets the existing view model back; the
        // factory is used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(WinBackPresenterFactory(this), WinBackResultConsumer())
        ).get(WinBackPayWallViewModel::class.java)
        // Observers are tied to the view lifecycle, so recreating the view does not register them
        // twice.
        viewModel.offers.observe(viewLifecycleOwner, CallbackDispatcher(0, this))
        viewModel.stringEvents.observe(viewLifecycleOwner, WinBackMessageHandler(0, this))
        viewModel.booleanEvents.observe(viewLifecycleOwner, FragmentActionHandler(0, this))
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner, PurchaseFailedHandler(1, this))
        viewModel.noInternetEvent.observe(viewLifecycleOwner) { router.showOnlineNotificationBottomSheet() }
        viewBinding.apply {
            ivClose.setOnClickListener(WinBackCloseClickListener(this@WinBackPayWallFragment))
            btnContinue.setOnClickListener(CloseClickListener(this@WinBackPayWallFragment, 0))
            btnContinue.setSafeOnClickListener()
        }
    }

    /**
     * Reads string resources, so it needs the fragment attached. With "59.99" and "9.99" the
     * result is "<just> 59.99 9.99 <description>", with only "59.99" struck through.
     */
    fun buildPriceText(defaultYearPriceString: String, defaultThreeOneMonthPriceString: String) =
        SpannableStringBuilder().apply {
            append(getString(R.string.special_offer_description_just))
            append(' ')
            // Captured after the space, so the strikethrough starts at the price itself.
            val start = length
            append(defaultYearPriceString)
            // Set before the rest is appended; EXCLUSIVE_EXCLUSIVE keeps the later text from
            // extending the strikethrough.
            setSpan(StrikethroughSpan(), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(' ')
            append(defaultThreeOneMonthPriceString)
            append(' ')
            append(getString(R.string.special_offer_description))
        }


}
