/*
 * Shows one dog-behaviour level: a title built from the level id, a list of elements from the view
 * model, and click handlers for the header image, the start area and list elements. onViewCreated
 * creates the view model and attaches observers. Each onResume then recomputes which elements
 * follow a completed one and pushes the list to elementsLiveData, which the observer renders.
 * onViewCreated has to have run before onResume, which reads the view model it assigns.
 */
package com.weldalio.android.presentation.view.fragments.dogbehaviour

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import com.weldalio.android.R
import com.weldalio.android.databinding.DogBehaviorItemFragmentBinding
import com.weldalio.android.models.domain.CourseLessonStatus
import app.di.AppGraph
import app.ui.dogbehaviour.DogBehaviorItemClickHandler
import app.ui.dogbehaviour.DogBehaviorItemScreenData
import app.ui.dogbehaviour.DogBehaviorItemViewModel
import app.ui.dogbehaviour.FragmentCallbackAdapter
import app.ui.dogbehaviour.FragmentClickListener
import app.ui.dogbehaviour.FragmentUpdateFunction
import app.ui.dogbehaviour.StartClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.base.ViewModelFactory

class DogBehaviorItemFragment : BaseScreenFragment(R.layout.dog_behavior_item_fragment) {
    lateinit var viewModel: DogBehaviorItemViewModel

    val level: DogBehaviorItemScreenData by lazy {
        // Read once, on first access; the !! throws if the argument is missing.
        requireArguments().getParcelable<DogBehaviorItemScreenData>("DogBehaviorItemScreenData")!!
    }

    val viewBinding by viewBinding(DogBehaviorItemFragmentBinding::bind)
    override fun injectDependencies() {
        super.injectDependencies()

        // The !! makes this throw if AppGraph is not available.
        getComponent(AppGraph::class.java)!!.dogBehaviorInteractor
    }

    override fun onResume() {
        super.onResume()

        val items = viewModel.dogBehavior.items
        // Each element is unlocked once the element before it is completed; the first is always unlocked.
        var prevCompleted = true
        // Elements are updated in place. Example: statuses COMPLETED, COMPLETED, other, other give
        // the flags true, true, true, false.
        items.forEach {
            val isCompleted = it.courseLessonStatus == CourseLessonStatus.COMPLETED

            it.isPrevLevelCompleted = prevCompleted
            prevCompleted = isCompleted
        }
        // Assigning the same list instance still notifies observers, because setting a LiveData
        // value always dispatches.
        viewModel.elementsLiveData.value = items
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(FragmentCallbackAdapter(this))
        ).get(DogBehaviorItemViewModel::class.java)

        val titleText = getString(R.string.level, level.dogBehaviorItem.id)

        // Both views get the same title; the redesign flag below hides textViewA but leaves
        // textViewB as the layout sets it.
        viewBinding.textViewA.text = titleText
        viewBinding.textViewB.text = titleText

        viewModel.elementsLiveData.observe(
            viewLifecycleOwner,
            FragmentUpdateFunction(this, 0)
        )
        viewModel.elementClickEvent.observe(
            viewLifecycleOwner,
            { DogBehaviorItemClickHandler(this).invoke(it) }
        )
        viewBinding.imageView.setOnClickListener(FragmentClickListener(this, 0))
        viewBinding.frameLayout.setOnClickListener(StartClickListener(this))
        // With the flag on, textViewA and imageView are hidden and linearLayout is shown; with it
        // off, the reverse.
        val isHomeRedesignV2 = isHomeRedesignV2()

        viewBinding.textViewA.isVisible = !isHomeRedesignV2
        viewBinding.imageView.isVisible = !isHomeRedesignV2

        viewBinding.linearLayout.isVisible = isHomeRedesignV2
    }
}
