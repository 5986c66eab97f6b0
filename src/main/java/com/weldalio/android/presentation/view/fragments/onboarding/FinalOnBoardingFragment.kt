/*
 * Shows the onboarding loading screen: an animated background, a view model built from the
 * navigation arguments and injected services, and reactions to its events. injectDependencies
 * fills the lateinit fields that the view model factory reads, so it must run before onViewCreated
 * first creates the model. The model's finishEvent turns sound off, logs an event and shows a
 * snackbar. Each readyState value is passed to a FragmentActionHandler. onResume and onPause start
 * and stop the background animation.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.source.ads.a_2
import app.helpers.AppUtils
import app.onboarding6.OnboardingPaywallData
import app.onboarding3.OnboardingScreenData
import app.base.ViewModelFactory
import com.weldalio.android.databinding.FinalOnBoardingFragmentBinding as ImageTextBinding
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.CoursesInteractor
import app.interactors.ExperimentsInteractor
import app.interactors.FirstSessionStateInteractor
import app.interactors.SubscriptionUseCase as SubscriptionInfoInteractor
import app.interactors.WorkoutCompleteUseCase
import app.listeners.BaseScreenFragment
import app.onboarding3.FinalOnBoardingConsumer
import app.onboarding3.FinalOnBoardingDataProvider
import app.specialoffer.FragmentActionHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import ae.lanrobex.OnboardingLoadingViewModel as FinalOnboardingViewModel
import com.weldalio.android.R
import com.weldalio.android.models.domain.OnboardingType
import com.weldalio.android.presentation.view.activity.MainActivity

class FinalOnBoardingFragment : BaseScreenFragment(R.layout.final_on_boarding_fragment) {
    private val viewBinding by viewBinding(ImageTextBinding::bind)
    /**
     * Resolved once, on first access, by invoking a provider built with this fragment; the result
     * is cast to OnboardingScreenData.
     */
    private val navArgs by lazy { FinalOnBoardingDataProvider(this)() as OnboardingScreenData }
    lateinit var viewModel: FinalOnboardingViewModel
    lateinit var coursesInteractor: CoursesInteractor
    lateinit var settingsStore: SettingsStore
    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor
    lateinit var firstSessionInteractor: FirstSessionStateInteractor
    lateinit var workoutCompleteUseCase: WorkoutCompleteUseCase
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var subscriptionRepository: SubscriptionRepository

    override fun injectDependencies() {
        super.injectDependencies()
        // Both component lookups are asserted non-null, so a missing AppGraph or ServiceProvider
        // throws here.
        val appGraph = getComponent(AppGraph::class.java)!!
        coursesInteractor = appGraph.coursesInteractor
        subscriptionInfoInteractor = appGraph.subscriptionUseCase
        settingsStore = getComponent(ServiceProvider::class.java)!!.settingsStore
        // The repository comes from the host activity's component, which requires the host to be
        // MainActivity.
        subscriptionRepository = (requireActivity() as MainActivity).activityComponent.getSubscriptionRepository()
        firstSessionInteractor = appGraph.firstSessionStateInteractor
        workoutCompleteUseCase = appGraph.workoutCompleteUseCase
        experimentsInteractor = appGraph.experimentsInteractor
    }

    override fun onPurchaseRequested() {
    }

    /**
     * The image background must be an AnimationDrawable. It is stopped here and restarted in
     * onResume, so it runs only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        (viewBinding.imageView.background as AnimationDrawable).stop()
    }

    override fun onResume() {
        super.onResume()
        (viewBinding.imageView.background as AnimationDrawable).start()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider invokes the factory lambda only when no view model of this class is
        // stored for the fragment yet. Otherwise it returns the existing model, built with its
        // original arguments.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory(
                {
                    FinalOnboardingViewModel(
                        OnboardingPaywallData(navArgs.key, navArgs.typeOfOnBoarding, navArgs.typeOfPaywall),
                        coursesInteractor, prefs, settingsStore, subscriptionInfoInteractor, analytics,
                        subscriptionRepository, firstSessionInteractor, workoutCompleteUseCase, experimentsInteractor
                    )
                },
                FinalOnBoardingConsumer()
            )
        ).get(FinalOnboardingViewModel::class.java)

        // Observed with viewLifecycleOwner, so each observer is removed with the view and a fresh
        // one is added on the next onViewCreated.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            settingsStore.setSoundEnabled(false)
            analytics.trackAction("event_webLinkLogin_success")
            AppUtils.showSnackbar(requireView(), getString(R.string.log_in_success))
        }
        // A new FragmentActionHandler is created for every emitted readyState value and invoked
        // with that value.
        viewModel.readyState.observe(viewLifecycleOwner) { FragmentActionHandler(this, 1)(it) }

        a_2.a(
            "onboarding",
            navArgs.typeOfOnBoarding,
            analytics,
            "screen_onboard_loading"
        )
        // An unknown or missing key falls back to TYPE_C. Only variants A and B replace the text,
        // and every other type keeps the text from the layout.
        val typeOfOnBoarding = OnboardingType.byKey[navArgs.typeOfOnBoarding] ?: OnboardingType.TYPE_C
        when (typeOfOnBoarding.key) {
            "A",
            "B" -> {
                viewBinding.textView.text = getString(R.string.just_a_second)
            }
            else -> {
            }
        }
    }
}
