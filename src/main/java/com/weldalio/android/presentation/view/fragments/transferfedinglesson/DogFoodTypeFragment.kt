/*
 * Shows a two-option food-type question, wiring its radio buttons, back and about buttons to
 * listeners and its view model's events to a dispatcher. The view model lives in the fragment's
 * ViewModelStore, so one instance can outlive several views. onViewCreated registers it as a
 * lifecycle observer and onDestroyView removes it, so these two calls must stay paired.
 * checkedIndex lives on the fragment, not the view, and is re-applied each time the view is
 * rebuilt.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogFoodTypeFragmentBinding
import app.di.AppGraph
import app.lanvolor.DispatchFunction
import app.lanvolor.LanvoLorClickListener
import app.lanvolor.LanvoLorFaqClickListener
import app.zenbenix.DogFoodTypeClickListener
import app.zenbenix.DogFoodTypeScreenDataFactory
import app.zenbenix.DogFoodTypeViewModelFactory
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory

class DogFoodTypeFragment : BaseScreenFragment(R.layout.dog_food_type_fragment) {
    lateinit var viewModel: FeedFoodQuestionViewModel
    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver

    private val viewBinding by viewBinding(DogFoodTypeFragmentBinding::bind)
    /**
     * The factory serves as the lazy initializer, so screenData is built on its first read and
     * then reused for the rest of the fragment's life.
     */
    val viewModelLazy = lazy(DogFoodTypeScreenDataFactory(this))
    val screenData get() = viewModelLazy.value

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws a NullPointerException when getComponent returns null.
        feedingSchedulePlanInteractor = getComponent(AppGraph::class.java)!!.feedingScheduleResolver
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * -1 means nothing is picked: getChildAt(-1) returns null, the as? cast then yields null, and
     * no button gets checked.
     */
    var checkedIndex = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory(DogFoodTypeViewModelFactory(this))

        // The provider returns the instance already held in viewModelStore, so the factory runs
        // only on first creation and the view model survives view recreation.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )[FeedFoodQuestionViewModel::class.java]
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // rebuilt view does not gain a second observer.
        viewModel.events.observe(viewLifecycleOwner, DispatchFunction(2, this)::invoke)
        // Restore the previously selected option, if any
        (viewBinding.radioGroup.getChildAt(checkedIndex) as? RadioButton)?.apply {
            isChecked = true
        }
        val clickListener = DogFoodTypeClickListener(viewBinding, this)
        viewBinding.radioButton1.setOnClickListener(clickListener)
        viewBinding.radioButton2.setOnClickListener(clickListener)
        viewBinding.ivBack.setOnClickListener(LanvoLorClickListener(this, 1))
        viewBinding.tvAbout.setOnClickListener(LanvoLorFaqClickListener(this, 1))
        // Registered after the events observer and all listeners are set; onDestroyView removes
        // it, so the registration follows the view's lifetime.
        lifecycle.addObserver(viewModel)
    }
}
