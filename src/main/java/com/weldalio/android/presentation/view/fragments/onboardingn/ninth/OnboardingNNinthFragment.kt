/*
 * Runs the onboarding loading screen and routes the user onward when loading finishes.
 * injectDependencies fills the lateinit services from the app graph, the ServiceProvider and the
 * MainActivity component. The observers in onViewCreated use these fields, so they must be set
 * before then. The view model, built through OnboardingNNinthViewModelFactory, drives an
 * OnboardingNNinthScreen in Compose and publishes two LiveData streams: loadingEvents, answered
 * with a snackbar, and loadingResult, which picks the next step.
 */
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
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.interactors.CoursesInteractor
import app.interactors.ExperimentsInteractor
import app.interactors.FirstSessionStateInteractor
import app.interactors.SubscriptionUseCase
import app.interactors.WorkoutCompleteUseCase
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import ae.lanrobex.OnboardingLoadingViewModel
import ae.lanrobex.OnboardingNNinthScreen
import app.helpers.AppUtils
import ae.lanrobex.OnboardingNScreenDataProvider
import ae.lanrobex.OnboardingNNinthViewModelAcceptor
import ae.lanrobex.OnboardingNNinthViewModelFactory

class OnboardingNNinthFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: OnboardingLoadingViewModel
    lateinit var coursesInteractor: CoursesInteractor
    lateinit var encryptedPrefs: SettingsStore
    lateinit var subscriptionInfoInteractor: SubscriptionUseCase
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var saveCompletedSessionParamsInteractor: FirstSessionStateInteractor
    lateinit var completeWorkoutInteractor: WorkoutCompleteUseCase
    lateinit var experimentsInteractor: ExperimentsInteractor

    val viewModelLazy = lazy(OnboardingNScreenDataProvider(this))

    override fun setupInsets(view: View) { }

    override fun injectDependencies() {
        super.injectDependencies()

        val appGraph = getComponent(AppGraph::class.java)!!
        coursesInteractor = appGraph.coursesInteractor
        encryptedPrefs = getComponent(ServiceProvider::class.java)!!.settingsStore
        subscriptionInfoInteractor = appGraph.subscriptionUseCase
        // Casts the host activity, so a host other than MainActivity throws ClassCastException
        // here.
        purchaseResolver = (requireActivity() as MainActivity).activityComponent.getSubscriptionRepository()
        saveCompletedSessionParamsInteractor = appGraph.firstSessionStateInteractor
        completeWorkoutInteractor = appGraph.workoutCompleteUseCase
        experimentsInteractor = appGraph.experimentsInteractor
    }

    /**
     * TYPE_B sends the user to the course intro, and every other type goes straight to the main
     * navigation.
     */
    fun openNextScreen(homeScreenType: HomeScreenType) {
        if (homeScreenType == HomeScreenType.TYPE_B) {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.COURSE_INTRO_START
            )
        } else {
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.INSIDE_NAVIGATION)
        }
    }

    override fun onPurchaseRequested() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory(
            OnboardingNNinthViewModelFactory(this),
            OnboardingNNinthViewModelAcceptor()
        )
        viewModel = ViewModelProvider(this, factory)[OnboardingLoadingViewModel::class.java]
        lifecycle.addObserver(viewModel)

        val content = view.findViewById<ComposeView>(R.id.vCompose)!!
        content.setContent {
            OnboardingNNinthScreen(viewModel)
        }
        // Observed with the view lifecycle owner, so the callbacks stop when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.loadingEvents.observe(viewLifecycleOwner) {
            // Signed in through a web link while loading.
            encryptedPrefs.setSoundEnabled(false)
            analytics.trackAction("event_webLinkLogin_success")
            AppUtils.showSnackbar(requireView(), getString(R.string.log_in_success))
        }

        // Наблюдаем за результатом, чтоб потом перейти к следующему шагу
        viewModel.loadingResult.observe(viewLifecycleOwner) {
            // Every branch below runs this openScreen(SPLASH, true) call first and then pushes
            // exactly one screen.
            popScreenInteractor.openScreen(OnboardingStep.SPLASH, true)
            // Builds whose language is not "en" skip the home screen choice.
            if (getString(R.string.language) != "en") {
                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.INSIDE_NAVIGATION)
            } else if (encryptedPrefs.isDarkMode()) {
                openNextScreen(experimentsInteractor.experimentsRepository.getSelectedHomeScreen())
            } else if (!prefs.isDebug()) {
                openNextScreen(experimentsInteractor.getMobileHomeScreenType())
            } else {
                // When prefs report debug in an "en" build with dark mode off, analytics is
                // switched on and the home screen choice is skipped.
                prefs.setAnalyticsEnabled(true)
                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.INSIDE_NAVIGATION)
            }
        }
    }
}
