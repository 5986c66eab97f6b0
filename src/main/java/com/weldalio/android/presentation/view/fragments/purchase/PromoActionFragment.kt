/*
 * Shows a promotional purchase screen whose description embeds the one-month price, with a
 * privacy-policy link, a close icon and a pulsing continue button. injectDependencies fills the
 * fields from the app and service components and from the hosting MainActivity. onViewCreated gets
 * a ViewModel through a factory pair. It then observes five streams with the view lifecycle:
 * selected offer, string events, boolean events, purchase failure and no internet. Each stream
 * goes to its own handler object.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import app.adapter.DispatchingCallback
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.presentation.view.fragments.paywall.FunctionObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ChallengeEventHandler
import app.challenges.FragmentStateHandler
import challenges.LinkClickHandler
import com.weldalio.android.R
import com.weldalio.android.databinding.PromoActionFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.di.ServiceProvider
import factories.ViewModelFactory as PromoActionViewModelFactory
import app.helpers.animatePulse
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor
import app.listeners.BaseScreenFragment
import app.purchase.ActionClickListener
import app.purchase.PromoActionSubscriptionLoader as PromoActionResultConsumer
import app.purchase.PromoActionViewModel
import app.purchase.PromoClickListener
import app.purchase.PromoResultHandler
import purchase.PromoStateListener
import textlinks.setUrlClickListener

class PromoActionFragment : BaseScreenFragment(R.layout.promo_action_fragment) {

    val viewBinding: PromoActionFragmentBinding by viewBinding(PromoActionFragmentBinding::bind)

    // Some of this screen's handlers read the binding under this name.
    val binding: PromoActionFragmentBinding get() = viewBinding

    lateinit var viewModel: PromoActionViewModel

    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var resourceManager: ResourceProvider
    lateinit var encryptedPrefs: SettingsStore
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var applicationResolver: TitleProvider
    lateinit var connectionUtils: NetworkMonitor

    override fun injectDependencies() {
        super.injectDependencies()
        // Both components are forced with !!, so either one missing throws before any field is
        // set.
        val appGraph = getComponent(AppGraph::class.java)!!
        val services = getComponent(ServiceProvider::class.java)!!
        subscriptionInfoInteractor = appGraph.subscriptionUseCase
        experimentsInteractor = appGraph.experimentsInteractor
        resourceManager = services.resourceManager
        encryptedPrefs = services.settingsStore
        // The cast fails with ClassCastException unless the host is MainActivity, whose activity
        // component supplies the repository.
        purchaseResolver =
            (requireActivity() as MainActivity).activityComponent
                .subscriptionRepository
        applicationResolver = services.titleProvider
        connectionUtils = services.connectivityChecker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // prefs is not declared here. The purchase screen is marked not visible and a paywall is
        // recorded as shown before the view is filled.
        prefs.setPurchaseScreenVisible(false)
        prefs.markPaywallShown()

        // The price is a fixed resource string. getString formats it into the get_prize
        // placeholder.
        val price1month = this.getString(R.string.default_threeOneMonthPrice)

        viewBinding.tvDescription.text = this.getString(R.string.get_prize, price1month)

        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.grey1))
        viewBinding.tvPrivacyPolicy.text =
            Html.fromHtml(requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY)
        // Taps on the policy links go to a handler built with this fragment.
        viewBinding.tvPrivacyPolicy.setUrlClickListener(LinkClickHandler(this))

        // The inner PromoActionViewModelFactory is the factories type under an import alias, and
        // the outer ViewModelFactory is the app.base one. The provider reuses an instance already
        // in this fragment's store.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(PromoActionViewModelFactory(1, this), PromoActionResultConsumer()),
            defaultViewModelCreationExtras
        )[PromoActionViewModel::class.java]

        // The selected offer is passed to a dispatching callback built with 1 and this fragment.
        viewModel.selectedOffer.observe(viewLifecycleOwner, DispatchingCallback(1, this))
        viewModel.stringEvents.observe(viewLifecycleOwner, FunctionObserver(PromoResultHandler(this, 0)))
        viewModel.booleanEvents.observe(viewLifecycleOwner, FunctionObserver(FragmentStateHandler(this, 1)))
        // This lambda builds a new ChallengeEventHandler for each emitted failure and invokes it
        // with that value.
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner) { ChallengeEventHandler(this, 1).invoke(it) }
        // Like the others, this observer is removed when the view is destroyed.
        viewModel.noInternetEvent.observe(viewLifecycleOwner, PromoStateListener(this))

        viewBinding.apply {
            // The close icon and continue button each get a listener built with 0 and this
            // fragment.
            ivClose.setOnClickListener(PromoClickListener(0, this@PromoActionFragment))
            btnContinue.setOnClickListener(ActionClickListener(0, this@PromoActionFragment))
            // viewBinding.btnContinue here is the same view as btnContinue in the apply scope, so
            // the pulse runs on the continue button.
            viewBinding.btnContinue.apply {
                animatePulse(this)
            }
        }

    }

}
