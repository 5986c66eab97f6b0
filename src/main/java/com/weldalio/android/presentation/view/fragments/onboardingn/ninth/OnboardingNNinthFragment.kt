package com.weldalio.android.presentation.view.fragments.onboardingn.ninth

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.R
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.di.ServiceProvider
import domain.BillingManager
import domain.CampaignRepository
import domain.ExperimentsRepository
import domain.PaywallRepository
import app.analytics.UserRepository
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import ae.lanrobex.OnboardingLoadingViewModel
import onboardingninth.OnboardingNNinthScreen
import ae.lanrobex.OnboardingNNinthViewModelAcceptor
import ae.lanrobex.OnboardingNNinthViewModelFactory
import repositories.MainRouter
import repositories.SubscriptionRouter

class OnboardingNNinthFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: OnboardingLoadingViewModel
    lateinit var paywallRouter: PaywallRepository
    lateinit var userRepository: UserRepository
    lateinit var subscriptionRouter: SubscriptionRouter
    lateinit var mainRouter: MainRouter
    lateinit var analytics7: CampaignRepository
    lateinit var billingManager: BillingManager
    lateinit var settings: ExperimentsRepository

    val interactors by lazy { interactorProvider() }

    override fun setupInsets(view: View) { }

    override fun injectDependencies() {
        super.injectDependencies()

        // The non-null assertion throws if no AppGraph component is available.
        val appGraph = getComponent(AppGraph::class.java)!!
        paywallRouter = appGraph.getPaywallRepository()
        userRepository = appGraph.getUserRepository()
        subscriptionRouter = getComponent(ServiceProvider::class.java)!!.getSubscriptionRouter()

        // Throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        mainRouter = (requireActivity() as MainActivity)
            .activityComponent.getMainRouter()

        analytics7 = appGraph.getCampaignRepository()
        billingManager = appGraph.getBillingManager()
        settings = appGraph.getExperimentsSettingsRepository()
    }

    fun openNextScreen(homeScreenType: HomeScreenType) {
        // Only TYPE_B goes to the course intro; every other type, including any added later, opens
        // main navigation.
        if (homeScreenType == HomeScreenType.TYPE_B) {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.COURSE_INTRO_START
            )
        } else {
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.INSIDE_NAVIGATION)
        }
    }

    /**
     * Purchase requests are ignored on this screen.
     */
    override fun onPurchaseRequested() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Used only when no ViewModel exists yet for this fragment; after recreation the stored
        // one is returned.
        val factory = ViewModelFactory(
            OnboardingNNinthViewModelFactory(this),
            OnboardingNNinthViewModelAcceptor()
        )
        viewModel = ViewModelProvider(this, factory)[OnboardingLoadingViewModel::class.java]
        // Paired with removeObserver in onDestroyView.
        lifecycle.addObserver(viewModel)

        val content = view.findViewById<ComposeView>(R.id.vCompose)
        content.setContent {
            OnboardingNNinthScreen(viewModel)
        }
        // Observers are bound to viewLifecycleOwner, so they stop with the view and a recreated
        // view does not receive duplicate callbacks.
        viewModel.loadingEvents.observe(viewLifecycleOwner) {
            pushScreenInteractor.openScreenWithAnimation(it)
        }

        // Наблюдаем за результатом, чтоб потом перейти к следующему шагу
        viewModel.loadingResult.observe(viewLifecycleOwner) {
            openNextScreen(it)
        }
    }
}
