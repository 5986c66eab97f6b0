/*
 * Screen asking whether the dog is spayed. Both radio buttons share one answer listener, which is
 * given the binding and the fragment, and the view model's events pick the next step. The view
 * model is added as an observer of the fragment's lifecycle only after the listeners are set up,
 * and it is removed again in onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogSpayedFragmentBinding
import app.di.AppGraph
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory
import app.firstsession.FragmentDependencyProvider
import app.navigation.OnboardingStep
import app.zenbenix.KeyedZenbeNixVariant
import app.zenbenix.SpayedAnswerClickListener
import app.zenbenix.ZenbeNixScreenData

class DogSpayedFragment : BaseScreenFragment(R.layout.dog_spayed_fragment) {

    private val viewBinding by viewBinding(DogSpayedFragmentBinding::bind)
    /**
     * Lazy, so getScreenData runs only on the first read, which in this file happens when a Back
     * event arrives; that read needs the screen data to be a KeyedZenbeNixVariant, or the cast
     * throws.
     */
    val lazyAdapter = lazy { getScreenData() }
    /**
     * With the default -1, getChildAt finds no child, the safe cast yields null and no button is
     * checked.
     */
    var selectedIndex: Int = -1
    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no AppGraph component is found.
        feedingSchedulePlanInteractor =
            getComponent(AppGraph::class.java)!!.feedingScheduleResolver
    }

    lateinit var viewModel: SterilizationQuestionViewModel
    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated; viewModel is lateinit, so this needs
        // onViewCreated to have run.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory runs only while no SterilizationQuestionViewModel is stored for this
        // fragment, so a recreated view gets the same instance back.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { FragmentDependencyProvider(this, 1).get() as SterilizationQuestionViewModel }
        )[SterilizationQuestionViewModel::class.java]
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                // Back is what the answer listener sends once the answer is saved (as on the size
                // screen): the condition question follows. Next leaves the screen.
                SterilizationQuestionViewModel.Action.Next -> popScreenInteractor.popScreen()
                SterilizationQuestionViewModel.Action.Back -> pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.DOG_CONDITION_TYPE,
                    ZenbeNixScreenData(
                        "DogConditionTypeScreenData",
                        (lazyAdapter.value as KeyedZenbeNixVariant).zenbeNixParams
                    )
                )
            }
        }
        // Restore the previously selected answer, if any
        (viewBinding.radioGroup.getChildAt(selectedIndex) as? RadioButton)?.isChecked =
            true
        viewBinding.run {
            val answerClickListener = SpayedAnswerClickListener(this, this@DogSpayedFragment)
            radioButton1.setOnClickListener(answerClickListener)
            radioButton2.setOnClickListener(answerClickListener)
            ivBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        lifecycle.addObserver(viewModel)
    }
}
