/*
 * Shows a timed offer paywall. Dependencies come from the app and service components and the host
 * activity. A countdown timer is created once per fragment in onCreate, stopped in onPause and
 * restarted in onResume unless `paused` is set. Each time the view is created, the fragment
 * updates the paywall flags in prefs and builds the price line with a struck-through comparison
 * price. It then renders the privacy-policy HTML as links and connects the view model's streams
 * and the buttons to handler objects.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.databinding.ExpensiveOfferFragmentBinding
import threading.WelcomeOfferPresenterFactory
import purchase.LessonProgressInsertAdapter
import purchase.OfferInfoHandler
import app.purchase.WelcomeOfferCallback
import purchase.SingleTimeEventHandler
import app.purchase.WelcomeOfferClickListener
import app.purchase.WelcomeOfferCountdownTimer
import app.purchase.WelcomeOfferErrorHandler
import app.purchase.WelcomeOfferViewModel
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
import app.base.ViewModelFactory

class WelcomeOfferFragment : BaseScreenFragment(R.layout.expensive_offer_fragment) {

    lateinit var viewModel: WelcomeOfferViewModel
    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var resourceManager: ResourceProvider
    lateinit var encryptedPrefs: SettingsStore
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var applicationResolver: TitleProvider
    lateinit var connectionUtils: NetworkMonitor
    val viewBinding: ExpensiveOfferFragmentBinding by viewBinding(ExpensiveOfferFragmentBinding::bind)
    lateinit var timer: WelcomeOfferCountdownTimer
    var paused: Boolean = false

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer is created here, before the first onResume calls startTimer, so it lives as
        // long as the fragment and survives view recreation.
        timer = WelcomeOfferCountdownTimer(this)
    }

    override fun onPause() {
        super.onPause()
        // Stop the countdown while the screen is not visible
        if (!paused) {
            // The timer is cancelled only while isReady is false, and isReady is then set to true.
            // A second onPause therefore skips the cancel.
            if (!timer.isReady) {
                timer.countDownTimer.cancel()
            }
            timer.isReady = true
        }
    }

    override fun onResume() {
        super.onResume()
        // When paused is true, neither onPause nor onResume touches the timer.
        if (!paused) {
            timer.startTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both prefs flags are written on every view creation, including after a configuration
        // change.
        prefs.markPaywallShown()
        prefs.setPurchaseScreenVisible(false)

        // The second argument is the default_yearPrice_24 string. buildPriceText puts it in
        // parentheses and strikes it through.
        viewBinding.offerText.text =
            buildPriceText(
                getString(R.string.default_threeOneMonthPrice),
                getString(R.string.default_yearPrice_24)
            )

        // LinkMovementMethod lets the anchor spans produced by Html.fromHtml react to taps.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.grey1))
        viewBinding.tvPrivacyPolicy.text =
            Html.fromHtml(requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY)
        viewBinding.tvPrivacyPolicy.setUrlClickListener(WelcomeOfferCallback(this, 0))

        // The provider is scoped to the fragment, so the factory runs only when no
        // WelcomeOfferViewModel exists yet, and later views reuse the same instance.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(WelcomeOfferPresenterFactory(this), LessonProgressInsertAdapter())
        ).get(WelcomeOfferViewModel::class.java)
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and not
        // duplicated when the view is recreated.
        viewModel.products.observe(viewLifecycleOwner, OfferInfoHandler(this, 0))
        viewModel.booleanEvents.observe(viewLifecycleOwner, SingleTimeEventHandler(this, 0))
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner, WelcomeOfferErrorHandler(this, 0))
        viewModel.noInternetEvent.observe(viewLifecycleOwner) {
            // A new dialog is shown for each emission. Its tag is read before it is added, so the
            // tag is null.
            val dialog = NoConnectionDialogFragment()
            dialog.show(childFragmentManager, dialog.tag)
        }
        viewBinding.apply {
            // Closing goes through the back-press dispatcher so that registered back callbacks
            // run; the safe calls skip it if the fragment is detached.
            closeImage.setOnClickListener { getActivity()?.onBackPressedDispatcher?.onBackPressed() }
            btnContinue.setOnClickListener(WelcomeOfferClickListener(0, this@WelcomeOfferFragment))
            animatePulse(btnContinue)
        }
    }

    /**
     * Example: with "$9.99" and "$39.99", the result is "$9.99  / 3 months ($39.99)". There are
     * two spaces because ' ' is followed by " / 3 months". start is 18, just after the space that
     * follows "months", so both spans cover "($39.99)".
     */
    fun buildPriceText(defaultThreeOneMonthPriceString: String, defaultMonthPriceString: String) =
        SpannableStringBuilder().apply {
            append(defaultThreeOneMonthPriceString)
            append(' ')
            append(" / 3 months")
            append(' ')
            val start = length
            append('(')
            append(defaultMonthPriceString)
            append(')')
            setSpan(StrikethroughSpan(), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // EXCLUSIVE_INCLUSIVE means any text appended at the end would also take the grey
            // appearance. The strikethrough span is EXCLUSIVE_EXCLUSIVE and would not grow.
            setSpan(
                TextAppearanceSpan(context, R.style.TextAppearance_WeldaLio_Subtitle1_Grey),
                start,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
}
