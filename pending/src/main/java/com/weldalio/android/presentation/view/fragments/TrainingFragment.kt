package com.weldalio.android.presentation.view.fragments

import app.adapter.CourseListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.NewTrainingFragmentBinding
import com.weldalio.android.models.domain.CourseDataContainer
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.ui.holders.ProfileViewHolder
import app.interactors.CoursesInteractor
import app.interactors.ExperimentsInteractor
import app.navigation.OnboardingStep
import app.listeners.BaseScreenFragment
import app.challenges.ChallengeActionHandler
import app.viewmodel.TrainingViewModel

class TrainingFragment : BaseScreenFragment(R.layout.new_training_fragment) {

    val viewBinding: NewTrainingFragmentBinding by viewBinding(NewTrainingFragmentBinding::bind)

    var adapter: CourseListAdapter? = null
    lateinit var viewModel: TrainingViewModel

    /**
     * The TrainingViewModel factory reads these three fields. They must be assigned before
     * onViewCreated, or the lateinit access throws.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        component<AppGraph>()!!.coursesInteractor().also { analytics4 = it }
        component<ServiceProvider>()!!.challengeActionHandler().also { router = it }
        component<AppGraph>()!!.experimentsInteractor().also { statistics = it }
    }

    lateinit var statistics: ExperimentsInteractor
    lateinit var analytics4: CoursesInteractor
    lateinit var router: ChallengeActionHandler
    var restoringState = false

    var fixedHeaderController: ProfileViewHolder? = null

    /**
     * The adapter is kept across view recreation. The header holder is dropped because it holds
     * the old view binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        fixedHeaderController = null
        // This pairs with the addObserver at the end of onViewCreated, so each new view registers
        // the view model only once on the fragment lifecycle.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("screen_training_shown")
        analytics.trackScreen("screen_training", null)

        viewModel = ViewModelProvider(
            this@TrainingFragment,
            ViewModelFactory { TrainingViewModel(analytics4, router, statistics) }
        )[TrainingViewModel::class.java]

        // A recreated screen drops the saved list positions
        if (savedInstanceState != null) {
            restoringState = true
            viewModel.savedState = null
            viewModel.scrollStateRestorer.scrollStates.clear()
            viewModel.scrollStateRestorer.scrollPositions.clear()
        }

        // LiveData delivers only once the view lifecycle is started, which comes after
        // onViewCreated. By then the adapter below has been created, so this can run before it
        // exists.
        viewModel.courses.observe(viewLifecycleOwner) { courses ->
            adapter?.setItems(courses)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.progress.isVisible = isLoading
        }

        viewModel.lessonEvent.observe(viewLifecycleOwner) { lesson ->
            screenRouter.goToNextStep(OnboardingStep.LESSON_DETAIL, lesson)
        }

        viewModel.courseEvent.observe(viewLifecycleOwner) { course ->
            screenRouter.goToNextStep(OnboardingStep.COURSE, course)
        }

        viewModel.challengeEvent.observe(viewLifecycleOwner) {
            it.goToNextStep(router)
        }

        viewModel.screenEvent.observe(viewLifecycleOwner) {
            it.goToNextStep()
        }

        viewModel.clickerEvent.observe(viewLifecycleOwner) {
            screenRouter.goToNextStep(OnboardingStep.CLICKER)
        }

        if (isOnboarding()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }

        // Built once per fragment instance with an empty list. The courses observer fills it
        // later.
        if (adapter == null) {
            adapter = CourseListAdapter(
                courses = arrayListOf<CourseDataContainer>(),
                sharedPreferences = prefs,
                restoresState = viewModel.scrollStateRestorer,
                courseActionHandler = { courseItem ->
                    screenRouter.goToNextStep(OnboardingStep.COURSE, courseItem)
                },
                avatarClickHandler = {
                    screenRouter.goToNextStep(OnboardingStep.MY_DOGS)
                },
                clickerClickHandler = {
                    screenRouter.goToNextStep(OnboardingStep.CLICKER)
                },
                onAllClickHandler = {
                    screenRouter.goToNextStep(OnboardingStep.TRAINED_DOGS)
                },
                trainingReset = {
                    viewModel.resetCoursePlan()
                },
                isCompactMode = isOnboarding()
            )
        }

        viewBinding.trainings.apply {
            layoutManager = LinearLayoutManager(context)
            // The saved layout state is restored before the adapter is attached, so the first
            // layout uses the saved scroll position.
            if (viewModel.savedState != null) {
                layoutManager!!.onRestoreInstanceState(viewModel.savedState)
            }
            setHasFixedSize(true)
            // Without an item animator, setItems updates are drawn directly with no change
            // animations.
            itemAnimator = null
            adapter = this@TrainingFragment.adapter
        }

        if (!isOnboarding()) {
            viewBinding.fixedHeader.root.isVisible = false
        } else {
            // In onboarding, the fixed profile header is shown above the list instead of being
            // hidden.
            viewBinding.fixedHeader.root.isVisible = true

            fixedHeaderController = ProfileViewHolder(
                viewBinding = viewBinding.fixedHeader,
                imageClickHandler = {
                    screenRouter.goToNextStep(OnboardingStep.MY_DOGS)
                },
                actionClickHandler = {
                    screenRouter.goToNextStep(OnboardingStep.RISK_FREE)
                },
                isCompactMode = true
            ).apply {
                // The header is bound once per view creation with the profile current at that
                // moment. Nothing here rebinds it later.
                bind(prefs.currentProfile())
            }
        }

        lifecycle.addObserver(viewModel)
    }
}
