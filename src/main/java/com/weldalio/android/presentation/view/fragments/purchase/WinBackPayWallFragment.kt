/*
 * Shows a win-back paywall. Dependencies come from the app and service components and the host
 * activity. When the view is created, the fragment updates the paywall flags in prefs and fills
 * the description with a struck-through yearly price followed by the three-month price. It sets
 * the discount label and renders the privacy-policy HTML as links. It then connects the view
 * model's streams and the close and continue buttons to handler objects, with observers tied to
 * the view lifecycle.
 */
package com.weldalio.android.presentation.view.fragments.purchase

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
import handlers.PurchaseFailedHandler
import links.PolicyLinkHandler
import app.purchase.CallbackDispatcher
import app.purchase.CloseClickListener
import app.purchase.FragmentActionHandler
import app.purchase.WinBackCloseClickListener
import app.purchase.WinBackMessageHandler
import app.purchase.WinBackPayWallViewModel
import app.purchase.WinBackViewModelFactory as WinBackPresenterFactory
import app.purchase.WinBackResultConsumer
import app.analytics.NetworkMonitor
import app.referral.NoConnectionDialogFragment
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor
import textlinks.setUrlClickListener
import app.helpers.animatePulse
import com.weldalio.android.presentation.view.fragments.paywall.FunctionObserver
import app.base.ViewModelFactory

class WinBackPayWallFragment : BaseScreenFragment(R.layout.winback_fragment) {

    lateinit var viewModel: WinBackPayWallViewModel
    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var resourceManager: ResourceProvider
    lateinit var encryptedPrefs: SettingsStore
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var applicationResolver: TitleProvider
    lateinit var connectionUtils: NetworkMonitor
    val viewBinding: WinbackFragmentBinding by viewBinding(WinbackFragmentBinding::bind)


    override fun injectDependencies() {
        super.injectDependencies()
        // Both components are force-unwrapped, so injection throws a NullPointerException if
        // either one is unavailable.
        val appGraph = getComponent(AppGraph::class.java)!!
        val services = getComponent(ServiceProvider::class.java)!!
        subscriptionInfoInteractor = appGraph.subscriptionUseCase
        experimentsInteractor = appGraph.experimentsInteractor
        resourceManager = services.resourceManager
        encryptedPrefs = services.settingsStore
        // This repository comes from the host activity's component, so the cast throws
        // ClassCastException if the host is not MainActivity.
        purchaseResolver = (requireActivity() as MainActivity).activityComponent.subscriptionRepository
        applicationResolver = services.titleProvider
        connectionUtils = services.connectivityChecker
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both prefs flags are written again on every view creation.
        prefs.setPurchaseScreenVisible(false)

        prefs.markPaywallShown()
        viewBinding.apply {
            // The yearly price goes first as the struck-through value, and the three-month price
            // follows as the offer price.
            tvDescription.text = buildPriceText(
                getString(R.string.default_yearPrice_24),
                getString((R.string.default_threeOneMonthPrice))
            )
            tvPercent.text = getString(R.string.special_offer_percent)
        }

        // LinkMovementMethod lets the anchor spans produced by Html.fromHtml react to taps.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.grey1))
        viewBinding.tvPrivacyPolicy.text =
            Html.fromHtml(requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY)
        viewBinding.tvPrivacyPolicy.setUrlClickListener(PolicyLinkHandler(this, 2))

        // The provider is scoped to the fragment, so the factory is used only when no
        // WinBackPayWallViewModel exists yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(WinBackPresenterFactory(this), WinBackResultConsumer())
        ).get(WinBackPayWallViewModel::class.java)
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and not
        // duplicated after recreation. Two of the streams go through FunctionObserver wrappers.
        viewModel.offers.observe(viewLifecycleOwner, FunctionObserver(CallbackDispatcher(0, this)))
        viewModel.stringEvents.observe(viewLifecycleOwner, WinBackMessageHandler(0, this))
        viewModel.booleanEvents.observe(viewLifecycleOwner, FunctionObserver(FragmentActionHandler(0, this)))
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner, PurchaseFailedHandler(1, this))
        viewModel.noInternetEvent.observe(viewLifecycleOwner) {
            // A new dialog is shown for each emission. Its tag is read before it is added, so the
            // tag is null.
            val dialog = NoConnectionDialogFragment()
            dialog.show(childFragmentManager, dialog.tag)
        }
        viewBinding.apply {
            ivClose.setOnClickListener(WinBackCloseClickListener(this@WinBackPayWallFragment))
            btnContinue.setOnClickListener(CloseClickListener(this@WinBackPayWallFragment, 0))
            animatePulse(btnContinue)
        }
    }

    /**
     * Example: with a prefix P, "$39.99" and "$9.99", the result is "P $39.99 $9.99 " followed by
     * the description string. The strikethrough is set before the following space is appended, and
     * EXCLUSIVE_EXCLUSIVE keeps it from spreading, so only "$39.99" is struck.
     */
    fun buildPriceText(defaultYearPriceString: String, defaultThreeOneMonthPriceString: String) =
        SpannableStringBuilder().apply {
            append(getString(R.string.special_offer_description_just))
            append(' ')
            val start = length
            append(defaultYearPriceString)
            setSpan(StrikethroughSpan(), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(' ')
            append(defaultThreeOneMonthPriceString)
            append(' ')
            append(getString(R.string.special_offer_description))
        }


}
