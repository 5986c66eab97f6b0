/*
 * Shows the training list of course sections fed by TrainingViewModel and turns the view model's
 * events into screen navigation. Course and lesson clicks in the adapter write into the view
 * model's event LiveData, whose observers then call pushScreenInteractor, while avatar, clicker
 * and see-all clicks navigate at once. During the first onboarding the list is compact, drops
 * UNKNOWN rows and gets a fixed profile header above it. The adapter is kept in a field across
 * view recreations, and the view model observes the lifecycle from onViewCreated until
 * onDestroyView.
 */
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
import com.weldalio.android.models.domain.CourseDataContainerType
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
import app.analytics.ResourceProvider
import app.binding.ClickerCardBinding
import app.course.CourseDetailScreenData
import app.lessondetail.LessonDetailScreenData
import app.listeners.TrainingViewModelFactory
import app.training.TrainingCourseScreenData

class TrainingFragment : BaseScreenFragment(R.layout.new_training_fragment) {

    val viewBinding: NewTrainingFragmentBinding by viewBinding(NewTrainingFragmentBinding::bind)

    var adapter: CourseListAdapter? = null
    lateinit var viewModel: TrainingViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // Fills the lateinit fields used later; router is a ChallengeActionHandler that is invoked
        // directly with each challenge event.
        getComponent(AppGraph::class.java)!!.coursesInteractor.also { coursesInteractor = it }
        ChallengeActionHandler(this, 4).also { router = it }
        getComponent(AppGraph::class.java)!!.experimentsInteractor.also { experimentsInteractor = it }
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var coursesInteractor: CoursesInteractor
    lateinit var resourceManager: ResourceProvider
    lateinit var router: ChallengeActionHandler
    var restoringState = false

    /**
     * Set only during onboarding, for the fixed header, and dropped when the view is destroyed.
     */
    var fixedHeaderController: ProfileViewHolder? = null

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here to let it release the
        // destroyed RecyclerView.
        viewBinding.trainings.adapter = null
        super.onDestroyView()

        fixedHeaderController = null
        // Pairs with addObserver in onViewCreated, so a recreated view never registers the view
        // model twice.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("screen_training_shown")
        analytics.trackScreen("screen_training")

        viewModel = ViewModelProvider(
            this@TrainingFragment,
            ViewModelFactory { TrainingViewModelFactory(this).get() as TrainingViewModel }
        )[TrainingViewModel::class.java]

        // A recreated screen drops the saved list positions
        if (savedInstanceState != null) {
            restoringState = true
            viewModel.savedState = null
            viewModel.scrollStateRestorer.savedStates.clear()
            viewModel.scrollStateRestorer.pendingKeys.clear()
        }

        viewModel.courses.observe(viewLifecycleOwner) { list ->
            // While the fixed header shows, the list's own header row (UNKNOWN) is left out.
            val courses = if (isOnboarding()) list.filter { it.courseDataContainerType != CourseDataContainerType.UNKNOWN } else list
            // adapter is created further down in onViewCreated, but LiveData delivers to
            // viewLifecycleOwner only once it is started, so by then it is set.
            adapter?.submitList(courses)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.progress.isVisible = isLoading
        }

        // Lessons opened from the list carry their own courseId and a topicId of -1.
        viewModel.lessonEvent.observe(viewLifecycleOwner) { lesson ->
            pushScreenInteractor.openScreen(OnboardingStep.LESSON_DETAIL, LessonDetailScreenData(lessonItem = lesson, courseId = lesson.courseId, topicId = -1, source = "Training"))
        }

        viewModel.courseEvent.observe(viewLifecycleOwner) { course ->
            pushScreenInteractor.openScreen(OnboardingStep.COURSE, CourseDetailScreenData(course, "Training"))
        }

        viewModel.challengeEvent.observe(viewLifecycleOwner) {
            router(it)
        }

        // screenEvent carries the full destination and is passed straight to openScreen; below,
        // clickerEvent's value is ignored.
        viewModel.screenEvent.observe(viewLifecycleOwner) {
            pushScreenInteractor.openScreen(it)
        }

        viewModel.clickerEvent.observe(viewLifecycleOwner) {
            pushScreenInteractor.openScreen(OnboardingStep.CLICKER)
        }

        if (isOnboarding()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }

        // Built only on the first view creation; later views reuse it with its current list, and
        // isCompact keeps the value it had when built.
        if (adapter == null) {
            adapter = CourseListAdapter(
                list = arrayListOf<CourseDataContainer>(),
                prefs = prefs,
                scrollStateHolder = viewModel.scrollStateRestorer,
                onCourseClickListener = { courseItem ->
                    viewModel.courseEvent.value = courseItem
                },
                onAvatarClickListener = {
                    pushScreenInteractor.openScreen(OnboardingStep.MY_DOGS)
                },
                onClickerClickListener = {
                    pushScreenInteractor.openScreen(OnboardingStep.CLICKER)
                },
                onAllClickListener = {
                    // The section's title picks its list: the courses', the games' or the tricks' screen.
                    app.paywall2.FragmentClickHandler(this, 3)(it.courseDataContainerTitle)
                },
                onLessonClickListener = { lesson ->
                    viewModel.lessonEvent.value = lesson
                },
                isCompact = isOnboarding()
            )
        }

        viewBinding.trainings.apply {
            layoutManager = LinearLayoutManager(context)
            // Restores the list position kept on the view model; after a recreation with saved
            // instance state it was cleared above, so this step is skipped.
            if (viewModel.savedState != null) {
                layoutManager!!.onRestoreInstanceState(viewModel.savedState)
            }
            setHasFixedSize(true)
            // With no item animator, submitList updates appear without change animations.
            itemAnimator = null
            adapter = this@TrainingFragment.adapter
        }

        if (!isOnboarding()) {
            viewBinding.fixedHeader.root.isVisible = false
        } else {
            viewBinding.fixedHeader.root.isVisible = true

            // Unlike the list's clicker card, which opens CLICKER, the fixed header's clicker
            // opens RISK_FREE; its avatar is bound to the current profile.
            fixedHeaderController = ProfileViewHolder(
                binding = ClickerCardBinding.bind(viewBinding.fixedHeader.root),
                onAvatarClickListener = {
                    pushScreenInteractor.openScreen(OnboardingStep.MY_DOGS)
                },
                onClickerClickListener = {
                    pushScreenInteractor.openScreen(OnboardingStep.RISK_FREE)
                },
                clickerMode = true
            ).apply {
                bindAvatar(prefs.currentProfile())
            }
        }

        lifecycle.addObserver(viewModel)
    }

    /** During the first onboarding the list is compact and the profile header is fixed above it. */
    private fun isOnboarding() = prefs.isFirstOnboarding
}
