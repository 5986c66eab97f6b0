package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogFoodPreferencesFragmentBinding
import app.di.AppGraph
import app.zenbenix.DogFoodPreferencesClickListener
import app.zenbenix.DogFoodPreferencesViewModelFactory
import app.interactors.FeedingScheduleResolver
import app.listeners.BaseScreenFragment
import app.listeners.FoodPreferencesClickListener

class DogFoodPreferencesFragment : BaseScreenFragment(R.layout.dog_food_preferences_fragment) {

    private val viewBinding: DogFoodPreferencesFragmentBinding by viewBinding(DogFoodPreferencesFragmentBinding::bind)
    /**
     * Uses a default TypeFoodQuests when the "options" argument is missing.
     */
    val lazyOptions = lazy { arguments?.getParcelable<TypeFoodQuests>("options") ?: TypeFoodQuests() }
    private lateinit var component: FeedingScheduleResolver
    lateinit var viewModel: TypeFoodQuestionViewModel

    /**
     * -1 means no answer chosen; getChildAt then returns null and the safe cast leaves every
     * button unchecked.
     */
    var selectedIndex = -1

    override fun injectDependencies() {
        super.injectDependencies()
        // Throws if no AppGraph component is found, since the result is force-unwrapped.
        component = findComponent(AppGraph::class.java)!!.feedingScheduleResolver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver from onViewCreated, keeping one registration per view.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment rather than its view, so the view model outlives a destroyed
        // view.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(DogFoodPreferencesViewModelFactory(this))
        )[TypeFoodQuestionViewModel::class.java]

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        with(viewBinding) {
            // Restores the previously selected answer, if any
            (radioGroup.getChildAt(selectedIndex) as? RadioButton)?.isChecked = true
            val answerListener = DogFoodPreferencesClickListener(this, this@DogFoodPreferencesFragment)
            radioButton1.setOnClickListener(answerListener)
            radioButton2.setOnClickListener(answerListener)
            radioButton3.setOnClickListener(answerListener)

            ivBack.setOnClickListener(FoodPreferencesClickListener(this@DogFoodPreferencesFragment))
        }
        // Registered last, after the click listeners are wired.
        lifecycle.addObserver(viewModel)
    }

    private fun handleEvent(event: TypeFoodEvent) {
        when (event) {
            is RouteBack -> {

            }
            is FinishQuiz -> {
                // Only FinishQuiz persists answers; RouteBack and Ignore take no action here.
                component.saveTypeFoodResult(event.answers)
            }
            is Ignore -> {}
        }
    }
}
