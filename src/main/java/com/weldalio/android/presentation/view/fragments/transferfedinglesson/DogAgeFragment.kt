/*
 * Asks the dog's age with three radio buttons and then moves on to the size question. A
 * FeedingCalcViewModel, built by DogAgeViewModelProvider from this fragment, emits Confirm or
 * Dismiss. Confirm opens the SHOOT_SIZE step, passing on the params from this screen's data, and
 * Dismiss pops the screen. The selectedIndex field outlives the view, so a recreated view checks
 * the option chosen before.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogAgeFragmentBinding
import app.di.AppGraph
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory
import app.navigation.OnboardingStep
import app.zenbenix.DogAgeAnswerListener
import app.zenbenix.DogAgeParamsKey
import app.zenbenix.DogAgeViewModelProvider
import app.zenbenix.KeyedZenbeNixCopy

class DogAgeFragment : BaseScreenFragment(R.layout.dog_age_fragment) {

    private val viewBinding: DogAgeFragmentBinding by viewBinding(DogAgeFragmentBinding::bind)

    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver

    /**
     * The cast runs on first read, which happens only on Confirm, so screen data of another type
     * throws ClassCastException there rather than when the fragment is created.
     */
    val lazyOptions = lazy { getScreenData() as DogAgeParamsKey }

    lateinit var viewModel: FeedingCalcViewModel

    // Index of the checked age option inside the radio group, -1 while nothing is chosen
    var selectedIndex: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            // The provider runs inside onViewCreated, so injectDependencies must have set the
            // plan interactor first or the lateinit read throws.
            ViewModelFactory(DogAgeViewModelProvider(this)),
        )[FeedingCalcViewModel::class.java]
        viewModel.events.observe(viewLifecycleOwner) { triggerEvent ->
            when (triggerEvent) {
                // The age is saved by the answer listener; the size question follows.
                FeedingCalcViewModel.CalcEvent.Confirm -> pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.SHOOT_SIZE,
                    KeyedZenbeNixCopy("DogSizeScreenData", lazyOptions.value.params)
                )
                FeedingCalcViewModel.CalcEvent.Dismiss -> popScreenInteractor.popScreen()
            }
        }

        // getChildAt returns null for -1 or any index past the last child, so with no earlier
        // choice nothing is checked; for example, index 1 re-checks the second button.
        viewBinding.optionGroup.getChildAt(selectedIndex)?.let {
            (it as? RadioButton)?.isChecked = true
        }

        val binding = viewBinding
        // One listener instance is shared by the three buttons and receives both the binding and
        // this fragment, so every option click goes through the same handler.
        DogAgeAnswerListener(binding, this).also { listener ->
            binding.radioButton1.setOnClickListener(listener)
            binding.radioButton2.setOnClickListener(listener)
            binding.radioButton3.setOnClickListener(listener)
        }

        binding.ivBack.setOnClickListener {
            popScreenInteractor.popScreen()
        }
        // This pairs with removeObserver in onDestroyView, so the view model only follows the
        // fragment lifecycle while a view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException when getComponent returns null for AppGraph.
        feedingSchedulePlanInteractor = getComponent(AppGraph::class.java)!!.feedingScheduleResolver
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the addObserver call made in onViewCreated.
        lifecycle.removeObserver(viewModel)
    }
}
