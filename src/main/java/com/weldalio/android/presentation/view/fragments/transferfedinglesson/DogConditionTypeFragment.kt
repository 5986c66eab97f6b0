/*
 * Asks a three-option dog condition question, passes answer clicks and the back arrow to
 * listeners, and turns the view model's Back and Next events into navigation. onViewCreated builds
 * the view model, subscribes to its events, wires the click listeners and registers the view model
 * on the fragment lifecycle, and onDestroyView removes it again. On Next, the feeding params from
 * this screen's data go on to the food type step.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogConditionFragmentBinding
import app.di.AppGraph
import app.zenbenix.DogConditionAnswerListener
import app.zenbenix.DogConditionViewModelProvider
import app.zenbenix.KeyedZenbeNix
import app.zenbenix.ZenbeNixScreenData
import app.navigation.OnboardingStep
import app.interactors.FeedingScheduleResolver
import app.listeners.BaseScreenFragment
import app.quizzes.ViewClickListener

class DogConditionTypeFragment : BaseScreenFragment(R.layout.dog_condition_fragment) {

    private val viewBinding: DogConditionFragmentBinding by viewBinding(DogConditionFragmentBinding::bind)
    /**
     * The screen data that the spayed step hands on: the lesson's feeding params.
     */
    val lazyOptions = lazy { getScreenData() as ZenbeNixScreenData }
    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver
    lateinit var viewModel: ConditionQuestionViewModel

    /**
     * Index of the radio child to check when the view is rebuilt. At -1, getChildAt returns null,
     * so the safe cast skips the check. It lives on the fragment, not the view, so it outlasts a
     * view rebuild.
     */
    var selectedIndex = -1

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no AppGraph component is available at injection time.
        feedingSchedulePlanInteractor = getComponent(AppGraph::class.java)!!.feedingScheduleResolver
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is keyed to this fragment, so a rebuilt view gets back the same instance
        // and its state.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(DogConditionViewModelProvider(this))
        )[ConditionQuestionViewModel::class.java]

        // Observing with viewLifecycleOwner ends this subscription with the view, so the next
        // onViewCreated does not add a second one.
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }

        with(viewBinding) {
            // Restores the previously selected answer, if any
            (radioGroup.getChildAt(selectedIndex) as? RadioButton)?.isChecked = true
            // One listener instance serves all three options and gets both the binding and the
            // fragment.
            val answerListener = DogConditionAnswerListener(this, this@DogConditionTypeFragment)
            radioButton1.setOnClickListener(answerListener)
            radioButton2.setOnClickListener(answerListener)
            radioButton3.setOnClickListener(answerListener)

            ivBack.setOnClickListener(ViewClickListener(this@DogConditionTypeFragment, 1))
        }

        // This pairs with removeObserver in onDestroyView, so each view lifetime registers the
        // view model only once on the fragment lifecycle.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Only Next reads lazyOptions, so the screen data is cast on the first Next, and data of
     * another type throws ClassCastException there.
     */
    private fun handleEvent(event: ConditionQuestionViewModel.Action) {
        when (event) {
            ConditionQuestionViewModel.Action.Back -> popScreenInteractor.popScreen()
            // The answer is saved by the answer listener; the food type question follows.
            ConditionQuestionViewModel.Action.Next -> pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.DOG_FOOD_TYPES,
                KeyedZenbeNix("DogFoodTypeScreenData", lazyOptions.value.zenbeNixParams)
            )
        }
    }
}
