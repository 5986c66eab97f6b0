/*
 * Shows a paid offer screen with a monthly price next to a struck-through yearly price, a
 * privacy-policy link, a close button and a pulsing continue button. injectDependencies fills the
 * fields from the app and service components and from the hosting MainActivity. onViewCreated gets
 * a ViewModel through a factory pair and passes its offer and event streams to handler objects
 * through observers tied to the view lifecycle. A countdown is created in onCreate, cancelled in
 * onPause while its isReady flag is false, and started again in onResume; the paused flag turns
 * both steps off.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.presentation.view.fragments.paywall.FunctionObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ChallengeCallback
import app.challenges.FragmentClickListener3
import app.challenges.ViewActionFunction
import com.weldalio.android.R
import com.weldalio.android.databinding.ExpensiveOfferFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.animatePulse
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor
import app.listeners.BaseScreenFragment
import app.paywall2.ExploreActionHandler
import app.paywall2.ListUpdateHandler
import app.purchase.ClickActionListener
import app.purchase.ExpensiveOfferCountdown
import app.purchase.ExpensiveOfferLinkHandler
import app.purchase.ExpensiveOfferResultConsumer
import app.purchase.ExpensiveOfferViewModel
import app.purchase.ExpensiveOfferViewModelFactory
import textlinks.setUrlClickListener

class ExpensiveOfferFragment : BaseScreenFragment(R.layout.expensive_offer_fragment) {

    val viewBinding: ExpensiveOfferFragmentBinding by viewBinding(ExpensiveOfferFragmentBinding::bind)

    lateinit var viewModel: ExpensiveOfferViewModel

    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var resourceManager: ResourceProvider
    lateinit var encryptedPrefs: SettingsStore
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var applicationResolver: TitleProvider
    lateinit var connectionUtils: NetworkMonitor

    private lateinit var timer: ExpensiveOfferCountdown

    /**
     * Each getComponent result is forced with !!, so a missing component throws here. The cast to
     * MainActivity throws if any other activity hosts this fragment.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val appGraph = getComponent(AppGraph::class.java)!!
        val services = getComponent(ServiceProvider::class.java)!!
        subscriptionInfoInteractor = appGraph.subscriptionUseCase
        experimentsInteractor = appGraph.experimentsInteractor
        resourceManager = services.resourceManager
        encryptedPrefs = services.settingsStore
        // The subscription repository comes from the activity-scoped component rather than the
        // service provider, so this line needs an attached MainActivity.
        purchaseResolver =
            (requireActivity() as MainActivity).activityComponent
                .subscriptionRepository
        applicationResolver = services.titleProvider
        connectionUtils = services.connectivityChecker
    }

    // The bracketed old price is struck through and greyed out.
    fun buildPriceText(price1month: String, price1year: String): SpannableStringBuilder {
        // Example: with "9.99", "59.99" and a four-letter year word, the builder holds "9.99 "
        // plus the word plus a space, 10 chars. The bracket text "(59.99)" then spans indexes 10
        // to 17.
        val builder = SpannableStringBuilder().append(price1month).append(' ')
            .append(this.getString(R.string.expensive_year)).append(' ')
        // start is taken after the trailing space, so both spans cover only the bracketed part.
        val start = builder.length
        builder.append('(').append(price1year).append(')')
        builder.setSpan(StrikethroughSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With EXCLUSIVE_INCLUSIVE, text appended later at the end also gets the grey appearance.
        // The strikethrough does not stretch to cover it.
        builder.setSpan(
            TextAppearanceSpan(context, R.style.TextAppearance_WeldaLio_Subtitle1_Grey),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer is created here, before the first onResume, because both pause and resume read
        // this lateinit field.
        timer = ExpensiveOfferCountdown(this)
    }

    /**
     * When true, onPause and onResume skip all timer handling.
     */
    var paused = false

    override fun onPause() {
        super.onPause()
        if (paused) return
        // The countdown is cancelled only while isReady is false. isReady is then forced to true,
        // so a second pause with no start in between does not cancel again.
        if (!timer.isReady) {
            timer.countDownTimer.cancel()
        }
        timer.isReady = true

    }

    override fun onResume() {
        super.onResume()
        if (paused) return

        // This runs on every resume, including the first one after onCreate.
        timer.startTimer()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // prefs is not declared in this class. The pending purchase is cleared and the purchase
        // screen marked not visible before any view setup.
        prefs.clearPendingPurchase()
        prefs.setPurchaseScreenVisible(false)

        // Both prices are fixed resource strings, not values loaded from the ViewModel.
        val price1month = this.getString(R.string.default_threeOneMonthPrice)
        val textPriceYear = this.getString(R.string.default_yearPrice_24)

        viewBinding.offerText.text = buildPriceText(price1month, textPriceYear)

        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.grey1))
        viewBinding.tvPrivacyPolicy.text =
            Html.fromHtml(requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY)
        // Link taps in the policy text are sent to a handler built with this fragment and 0.
        viewBinding.tvPrivacyPolicy.setUrlClickListener(ExpensiveOfferLinkHandler(this, 0))

        // A provider on this fragment's store returns the existing instance if one is there.
        // Otherwise it builds one with the factory pair.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(ExpensiveOfferViewModelFactory(this), ExpensiveOfferResultConsumer()),
            defaultViewModelCreationExtras
        )[ExpensiveOfferViewModel::class.java]


        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so handlers
        // stop getting values after that.
        viewModel.offers.observe(viewLifecycleOwner,
            FunctionObserver(ListUpdateHandler(this, 1)))

        viewModel.booleanEvents.observe(viewLifecycleOwner,
            FunctionObserver(ExploreActionHandler(this, 1)))
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner,
            ChallengeCallback(this))
        viewModel.noInternetEvent.observe(viewLifecycleOwner,
            FunctionObserver(ViewActionFunction(this, 1)))

        viewBinding.apply {
            closeImage.setOnClickListener(FragmentClickListener3(1, this@ExpensiveOfferFragment))
            btnContinue.setOnClickListener(ClickActionListener(0, this@ExpensiveOfferFragment))
            // Inside apply, viewBinding.btnContinue is the same view as btnContinue, so the pulse
            // runs on the continue button.
            viewBinding.btnContinue.apply {
                animatePulse(this)
            }
        }

    }

}
