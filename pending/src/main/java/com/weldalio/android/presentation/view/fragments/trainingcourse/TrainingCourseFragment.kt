package com.weldalio.android.presentation.view.fragments.trainingcourse

import adapter.CourseListAdapter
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
import app.ui.holders.LanguageButtonListener
import app.interactors.CoursesInteractor
import items.LanguageItemClickListener
import app.listeners.BaseScreenFragment
import app.training.AgeFilter
import app.training.CourseListUpdater
import app.training.FilterClickListener
import app.training.LoadCoursesCoroutine
import app.training.ScreenDataProvider
import app.training.TrainingCourseViewModel
import training.TrainingViewModelCreator

class TrainingCourseFragment : BaseScreenFragment(R.layout.training_fragment) {

    /**
     * Resolved on first read in onViewCreated, not when the fragment is constructed.
     */
    private val args by lazy(ScreenDataProvider(this, 0))
    private val viewBinding by viewBinding(TrainingFragmentBinding::bind)

    lateinit var coursesInteractor: CoursesInteractor
    lateinit var viewModel: TrainingCourseViewModel
    lateinit var courseAdapter: CourseListAdapter

    override fun injectDependencies() {
        super.injectDependencies()
        coursesInteractor = getComponent(AppGraph::class.java)!!.coursesInteractor()
        getComponent(AppGraph::class.java)!!.prepare()
    }

    /**
     * onViewCreated runs before onResume, so viewModel is set here. Each resume reloads courses,
     * and the posted true reaches the observer that calls getProgresses.
     */
    override fun onResume() {
        super.onResume()
        viewModel.booleanEvents.postValue(true)
        viewModel.doWork(LoadCoursesCoroutine(viewModel, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isNewHome = isHomeRedesignV2

        courseAdapter = CourseListAdapter(
            mutableListOf(),
            false,
            isNewHome,
            CourseClickHandler(2, this)
        )

        // Scoped to the fragment rather than its view, so savedState and filter outlive view
        // recreation.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    TrainingViewModelCreator(this, 0)
                )
            )[TrainingCourseViewModel::class.java]

        // Bound to viewLifecycleOwner so a recreated view does not stack duplicate observers.
        viewModel.courses.observe(viewLifecycleOwner, CourseListUpdater(this))

        viewModel.booleanEvents.observe(viewLifecycleOwner) {
            viewModel.getProgresses()
        }

        viewBinding.trainings.apply {
            layoutManager = LinearLayoutManager(context)
            // Restore the list position kept by the view model
            if (viewModel.savedState != null) {
                // Must follow the layoutManager assignment above, which is what makes the non-null
                // assertion hold.
                viewBinding.trainings.layoutManager!!.onRestoreInstanceState(viewModel.savedState)
            }
            setHasFixedSize(true)
            // Without an animator, list updates redraw rows with no change animations.
            itemAnimator = null
            adapter = courseAdapter
        }

        viewBinding.ivBack.setOnClickListener(LanguageButtonListener(2, this))
        viewBinding.ivCloseNew.setOnClickListener(LanguageItemClickListener(this, 2))

        val title: TextView = viewBinding.title
        // Both toolbars get the title because only one of them is shown, chosen below.
        title.text = args.courseData

        viewBinding.titleB.text = args.courseData

        if (isHomeRedesignV2) {
            viewBinding.llToolbarA.visibility = View.GONE
            viewBinding.llToolbarB.visibility = View.VISIBLE
        } else {
            viewBinding.llToolbarB.visibility = View.GONE
            viewBinding.llToolbarA.visibility = View.VISIBLE
        }

        if (!isHomeRedesignV2) {
            viewBinding.filterChips.visibility = View.GONE
        } else {
            viewBinding.filterChips.visibility = View.VISIBLE

            val chipFilters: Map<TextView, AgeFilter> = mapOf(
                viewBinding.chipAll to AgeFilter.ALL,
                viewBinding.chipPuppy to AgeFilter.PUPPY,
                viewBinding.chipAdult to AgeFilter.ADULT,
                viewBinding.chipAllAges to AgeFilter.ALL_AGES,
            )

            chipFilters.forEach { (view, ageFilter) ->
                view.isSelected = ageFilter == viewModel.filter
                view.setOnClickListener(FilterClickListener(ageFilter, this, chipFilters, view))
            }
        }

        if (isHomeRedesignV2)
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
    }
}
