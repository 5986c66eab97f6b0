/*
 * Shows the list of tricks and opens a lesson detail screen for a tapped trick. onViewCreated
 * picks a toolbar variant, builds the TricksViewModel from the interactors set in
 * injectDependencies and observes its progress flag, trick list and lesson to open. Each onResume
 * shows the progress indicator and loads the tricks again, and relies on onViewCreated having set
 * viewModel. A tap writes the lesson into openLesson, and the openTricks observer then pushes the
 * detail screen.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.TrickListFragmentBinding
import app.di.AppGraph
import app.interactors.CoursesInteractor
import app.interactors.TricksInteractor
import app.listeners.BaseScreenFragment
import app.viewmodel.TricksViewModel
import app.viewmodel.loadTricksCoroutine
import app.adapter.TrickListAdapter
import app.lessondetail.LessonDetailScreenData
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.TrickItem

class TricksFragment : BaseScreenFragment(R.layout.trick_list_fragment) {

    lateinit var viewModel: TricksViewModel

    lateinit var tricksComponent: TricksInteractor

    lateinit var analyticsComponent: CoursesInteractor

    /**
     * Both interactors come from the AppGraph component; the !! throws if it is not available.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        val component = getComponent(AppGraph::class.java)!!
        tricksComponent = component.tricksInteractor
        analyticsComponent = component.coursesInteractor
        component.experimentsInteractor
    }

    private val viewBinding by viewBinding(TrickListFragmentBinding::bind)

    override fun onResume() {
        super.onResume()

        analytics.trackScreen("screen_training_tricks")

        // Setting the flag first shows the progress indicator while loadTricksCoroutine runs
        // through doWork.
        viewModel.booleanEvents.value = true
        viewModel.doWork { loadTricksCoroutine(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The redesign flag sets the onboarding background and shows toolbar B; otherwise toolbar
        // A is shown.
        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
            viewBinding.llToolbarA.isVisible = false
            viewBinding.llToolbarB.isVisible = true
        } else {
            viewBinding.llToolbarB.isVisible = false
            viewBinding.llToolbarA.isVisible = true
        }

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { TricksViewModel(tricksComponent, analyticsComponent, prefs) })[TricksViewModel::class]

        viewModel.booleanEvents.observe(viewLifecycleOwner, ::handleProgressVisibilityState)
        viewModel.tricks.observe(viewLifecycleOwner, ::handleTricks)
        viewModel.openLesson.observe(viewLifecycleOwner, ::openTricks)

        viewBinding.ivBack.setOnClickListener {
            openTrainings()
        }
        viewBinding.ivBackNew.setOnClickListener {
            openTrainings()
        }
    }

    private fun openTrainings() {
        popScreenInteractor.openScreen()
    }

    private fun handleProgressVisibilityState(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.progress.isVisible = true
        } else {
            viewBinding.progress.isVisible = false
        }
    }

    private fun handleTricks(tricks: List<TrickItem>) {
        // Each emitted list gets a new adapter rather than an update to the old one; item clicks
        // go to itemClick.
        val adapter = TrickListAdapter(tricks, 0, prefs.isDebug(), isHomeRedesignV2(), false, this::itemClick)
        viewBinding.trick.adapter = adapter
        viewBinding.trick.setHasFixedSize(true)
    }

    /**
     * The detail screen gets topicId -1, the source tag trainingTricks and the course id taken
     * from the lesson.
     */
    private fun openTricks(lesson: LessonItem) {
        pushScreenInteractor.openScreen(
            OnboardingStep.LESSON_DETAIL,
            LessonDetailScreenData(lessonItem = lesson, courseId = lesson.courseId, topicId = -1, source = "trainingTricks")
        )
    }

    /**
     * The click goes through openLesson instead of navigating directly, so the openTricks observer
     * does the navigation.
     */
    private fun itemClick(lesson: LessonItem) {
        viewModel.openLesson.value = lesson
    }

    // The screen's views, readable by the shared click dispatcher (FragmentActionFunction)
    val binding get() = viewBinding
}
