/*
 * Shows a list of training courses, with a toolbar and age filter chips that depend on the home
 * redesign check. onViewCreated builds the adapter, gets the view model, observes its course list
 * and boolean event, and wires up the list and the toolbar. Each onResume then posts true to the
 * boolean event and asks the view model to load courses, so the view model must already be
 * assigned. Tapping a course saves the list's layout state in the view model, and onViewCreated
 * restores it, so the scroll position survives the view being re-created.
 */
package com.weldalio.android.presentation.view.fragments.trainingcourse

import app.adapter.CourseListAdapter2
import app.course.CourseDetailScreenData
import app.navigation.OnboardingStep
import app.training.TrainingCourseScreenData
import androidx.core.view.isVisible
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.TrainingFragmentBinding
import app.di.AppGraph
import app.interactors.CoursesInteractor
import app.listeners.BaseScreenFragment
import app.training.AgeFilter
import app.training.CourseListUpdater
import app.training.FilterClickListener
import app.training.ScreenDataProvider
import app.training.TrainingCourseViewModel

class TrainingCourseFragment : BaseScreenFragment(R.layout.training_fragment) {

    /**
     * The value is read lazily and later cast to TrainingCourseScreenData, so any other type
     * throws ClassCastException.
     */
    val args = lazy(ScreenDataProvider(this, 0))
    val viewBinding by viewBinding(TrainingFragmentBinding::bind)

    lateinit var coursesInteractor: CoursesInteractor
    lateinit var viewModel: TrainingCourseViewModel
    lateinit var courseAdapter: CourseListAdapter2

    override fun injectDependencies() {
        super.injectDependencies()
        // The `!!` throws if the component lookup returns null.
        coursesInteractor = getComponent(AppGraph::class.java)!!.coursesInteractor
    }

    override fun onResume() {
        super.onResume()
        // Per the observer below, true hides the list until false is posted.
        viewModel.booleanEvents.postValue(true)
        viewModel.loadCourses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isNewHome = isHomeRedesignV2()

        courseAdapter = CourseListAdapter2(
            arrayListOf(),
            false,
            isNewHome
        ) { item ->
            // The list position is kept so the list comes back where it was.
            viewModel.savedState = viewBinding.trainings.layoutManager?.onSaveInstanceState()
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.COURSE, CourseDetailScreenData(item, "Training"))
        }

        // The provider is scoped to the fragment, so the same instance, with its savedState and
        // filter, is returned when the view is rebuilt; the factory runs only when no instance
        // exists yet.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory { app.training.ViewModelFactory(this, 0).get() as TrainingCourseViewModel }
            )[TrainingCourseViewModel::class.java]

        viewModel.courses.observe(viewLifecycleOwner, CourseListUpdater(this))

        viewModel.booleanEvents.observe(viewLifecycleOwner) {
            viewBinding.trainings.isVisible = !it
        }

        viewBinding.trainings.apply {
            layoutManager = LinearLayoutManager(context)
            // Restore the list position kept by the view model
            if (viewModel.savedState != null) {
                // This must come after the layout manager is set on the line above, otherwise `!!`
                // would throw on a null layout manager.
                viewBinding.trainings.layoutManager!!.onRestoreInstanceState(viewModel.savedState)
            }
            setHasFixedSize(true)
            itemAnimator = null
            adapter = courseAdapter
        }

        viewBinding.ivBack.setOnClickListener { popScreenInteractor.popScreen() }
        viewBinding.ivCloseNew.setOnClickListener { popScreenInteractor.popScreen() }

        val title: TextView = viewBinding.title
        // Both titles get the same text because only one toolbar is shown at a time.
        title.text = (args.value as TrainingCourseScreenData).courseData

        viewBinding.titleB.text = (args.value as TrainingCourseScreenData).courseData

        // Exactly one of the two toolbars is visible.
        if (isHomeRedesignV2()) {
            viewBinding.llToolbarA.visibility = View.GONE
            viewBinding.llToolbarB.visibility = View.VISIBLE
        } else {
            viewBinding.llToolbarB.visibility = View.GONE
            viewBinding.llToolbarA.visibility = View.VISIBLE
        }

        if (!isHomeRedesignV2()) {
            viewBinding.filterChips.visibility = View.GONE
        } else {
            viewBinding.filterChips.visibility = View.VISIBLE

            val chipFilters: MutableMap<TextView, AgeFilter> = mutableMapOf(
                viewBinding.chipAll to AgeFilter.ALL,
                viewBinding.chipPuppy to AgeFilter.PUPPY,
                viewBinding.chipAdult to AgeFilter.ADULT,
                viewBinding.chipAllAges to AgeFilter.ALL_AGES,
            )

            // Only the chip whose filter equals viewModel.filter starts selected; for example,
            // PUPPY selects chipPuppy alone.
            chipFilters.forEach { (view, ageFilter) ->
                view.isSelected = ageFilter == viewModel.filter
                view.setOnClickListener(FilterClickListener(ageFilter, this, chipFilters, view))
            }
        }

        if (isHomeRedesignV2())
            // The background colour is changed only in the redesign.
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
    }
}
