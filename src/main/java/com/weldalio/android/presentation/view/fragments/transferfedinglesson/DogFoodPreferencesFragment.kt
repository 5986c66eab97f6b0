/*
 * Asks a three-option food preference question, routes answer clicks and the back arrow to
 * listeners, and maps the view model's Back and Next events onto navigation. The view model is
 * created in onViewCreated and added as an observer of the fragment lifecycle, and it is removed
 * in onDestroyView. Next forwards the feeding params from this screen's data to the dog age step.
 */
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
import app.zenbenix.DogFoodPreferencesScreenData
import app.zenbenix.DogAgeParamsKey
import app.navigation.OnboardingStep
import app.zenbenix.DogFoodPreferencesViewModelFactory
import app.interactors.FeedingScheduleResolver
import app.listeners.BaseScreenFragment
import app.listeners.FoodPreferencesClickListener

class DogFoodPreferencesFragment : BaseScreenFragment(R.layout.dog_food_preferences_fragment) {

    private val viewBinding: DogFoodPreferencesFragmentBinding by viewBinding(DogFoodPreferencesFragmentBinding::bind)
    /**
     * The screen data that the previous step hands on: the lesson's feeding params.
     */
    val lazyOptions = lazy { getScreenData() as DogFoodPreferencesScreenData }
    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver
    lateinit var viewModel: TypeFoodQuestionViewModel

    /**
     * Child index in the options group to check again after a view rebuild. The default -1 makes
     * getChildAt return null, so nothing is checked.
     */
    var selectedIndex = -1

    override fun injectDependencies() {
        super.injectDependencies()
        // getComponent must return an AppGraph here, or the !! throws.
        feedingSchedulePlanInteractor = getComponent(AppGraph::class.java)!!.feedingScheduleResolver
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the addObserver in onViewCreated, so a rebuilt view does not register the
        // same view model twice.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keyed to the fragment rather than the view, so the instance and its state survive a view
        // rebuild.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(DogFoodPreferencesViewModelFactory(this))
        )[TypeFoodQuestionViewModel::class.java]

        // Tied to the view's lifecycle, so events stop reaching handleEvent once the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }

        with(viewBinding) {
            // Restores the previously selected answer, if any
            (options.getChildAt(selectedIndex) as? RadioButton)?.isChecked = true
            // All three radio buttons share this one listener, which gets both the binding and the
            // fragment.
            val answerListener = DogFoodPreferencesClickListener(this, this@DogFoodPreferencesFragment)
            radioButton1.setOnClickListener(answerListener)
            radioButton2.setOnClickListener(answerListener)
            radioButton3.setOnClickListener(answerListener)

            ivBack.setOnClickListener(FoodPreferencesClickListener(this@DogFoodPreferencesFragment, 1))
        }
        lifecycle.addObserver(viewModel)
    }

    /**
     * The screen data is first read and cast here, on the first Next. A value that is not
     * DogFoodPreferencesScreenData throws ClassCastException.
     */
    private fun handleEvent(event: TypeFoodQuestionViewModel.Action) {
        when (event) {
            // The answer itself is saved by the answer listener, which also moves on.
            TypeFoodQuestionViewModel.Action.Back -> popScreenInteractor.popScreen()
            // The params go on wrapped in DogAgeParamsKey under the key "DogAgeScreenData".
            TypeFoodQuestionViewModel.Action.Next -> pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.DOG_AGE,
                DogAgeParamsKey("DogAgeScreenData", lazyOptions.value.zenbeNixParams)
            )
        }
    }
}
