package com.weldalio.android.presentation.view.fragments.onboarding

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.analytics.v_2
import com.google.android.exoplayer2.source.ads.a_2
import lambdas.AnimationLambda
import app.base.ViewModelFactory
import com.weldalio.android.databinding.ImageTextBinding
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.CoursesInteractor
import app.interactors.ExperimentsInteractor
import app.interactors.FirstSessionStateInteractor
import interactors.SubscriptionInfoInteractor
import app.interactors.WorkoutCompleteUseCase
import app.listeners.BaseScreenFragment
import app.onboarding3.FinalOnBoardingConsumer
import app.onboarding3.FinalOnBoardingDataProvider
import app.specialoffer.FragmentActionHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel.FinalOnboardingViewModel
import com.weldalio.android.R
import com.weldalio.android.models.domain.OnboardingType
import com.weldalio.android.presentation.view.activity.MainActivity

class FinalOnBoardingFragment : BaseScreenFragment(R.layout.final_on_boarding_fragment) {
    private val viewBinding by viewBinding(ImageTextBinding::bind)
    /**
     * The arguments provider runs on first access, which happens in onViewCreated.
     */
    private val navArgs by lazy(FinalOnBoardingDataProvider(this))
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
        // Each component lookup uses !!, so a missing AppGraph or ServiceProvider throws here. The
        // cast also requires the fragment to be hosted by MainActivity.
        val appGraph = getComponent(AppGraph::class.java)!!
        coursesInteractor = appGraph.getCoursesInteractor()
        subscriptionInfoInteractor = appGraph.getSubscriptionInfoInteractor()
        settingsStore = getComponent(ServiceProvider::class.java)!!.getNetworkClient()
        subscriptionRepository = (requireActivity() as MainActivity).activityComponent.getSubscriptionRepository()
        firstSessionInteractor = appGraph.getFirstSessionInteractor()
        workoutCompleteUseCase = appGraph.getWorkoutCompleteUseCase()
        experimentsInteractor = appGraph.getExperimentsInteractor()
    }

    override fun onPurchaseRequested() {
    }

    /**
     * The image background must be an AnimationDrawable, or these casts throw. The animation is
     * stopped while paused and started again on resume.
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
        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory(
                v_2(this),
                FinalOnBoardingConsumer()
            )
        ).get(FinalOnboardingViewModel::class.java)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a rebuilt view does not add duplicates.
        viewModel.finishEvent.observe(viewLifecycleOwner, AnimationLambda(3, this))
        viewModel.readyState.observe(viewLifecycleOwner, FragmentActionHandler(this, 1))

        // This event is logged on every onViewCreated, including after the view is recreated.
        a_2.a(
            "onboarding",
            navArgs.typeOfOnBoarding,
            analytics,
            "screen_onboard_loading"
        )
        // An unknown or missing key falls back to TYPE_C. Only TYPE_A and TYPE_B replace the text,
        // and every other type keeps the text from the layout.
        val typeOfOnBoarding = OnboardingType.byKey[navArgs.typeOfOnBoarding] ?: OnboardingType.TYPE_C
        when (typeOfOnBoarding) {
            OnboardingType.TYPE_A,
            OnboardingType.TYPE_B -> {
                viewBinding.textView.text = getString(R.string.just_a_second)
            }
            else -> {
            }
        }
    }
}
