/*
 * Shows the puppy-parent goal screen and sends its taps to a PuppyGoalViewModel or to helper
 * listeners that get this fragment. The view model is built in onViewCreated, which adds it as a
 * lifecycle observer; onDestroyView removes it again, so each view instance registers it once. The
 * resource provider comes from the ServiceProvider component in injectDependencies.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import app.onboarding4.PuppyParentChoiceListener
import app.onboarding4.PuppyParentPurchaseListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.ServiceProvider
import app.helpers.underlineText
import app.listeners.BaseScreenFragment
import app.onboarding4.OnboardingEScreenData
import app.onboarding4.PuppyParentNoGoalClickListener
import app.onboarding4.PuppyGoalViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PuppyParentOnboardingEFragmentBinding

class PuppyParentOnBoardingEFragment : BaseScreenFragment(R.layout.puppy_parent_onboarding_e_fragment) {

    lateinit var resourceManager: ResourceProvider

    /**
     * Lazy, so the cast only runs when value is first read; screen data of another type throws
     * ClassCastException then, not at construction.
     */
    val factoryLazy = lazy { getScreenData() as OnboardingEScreenData }

    private val viewBinding by viewBinding(PuppyParentOnboardingEFragmentBinding::bind)

    lateinit var viewModel: PuppyGoalViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if no ServiceProvider component is returned.
        val component = getComponent(ServiceProvider::class.java)!!
        resourceManager = component.resourceManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // viewModel is lateinit and only set in onViewCreated, so this needs onViewCreated to have
        // run for this view.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The no-goal link text is shown underlined, set before its click listener is attached
        // below.
        viewBinding.noGoalsText.text = underlineText(getString(R.string.third_on_boarding_c_goal))

        val factory = ViewModelFactory<PuppyGoalViewModel> { PuppyParentPurchaseListener(this).get() }
        // ViewModelProvider keeps one instance per fragment, so the factory lambda only runs when
        // no PuppyGoalViewModel is stored yet, and it survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[PuppyGoalViewModel::class.java]
        viewBinding.backImage.setOnClickListener { viewModel.onBackClicked() }
        // Each goal toggle is kept on the view model, which reads them all on continue.
        viewBinding.firstGoal.setCheckedStateListener(PuppyParentChoiceListener(this))
        // The second and third toggles write indices 1 and 2 directly, so goalsChecked needs at
        // least three slots.
        viewBinding.secondGoal.setCheckedStateListener { viewModel.goalsChecked[1] = it }
        viewBinding.thirdGoal.setCheckedStateListener { viewModel.goalsChecked[2] = it }
        viewBinding.noGoalsText.setOnClickListener(PuppyParentNoGoalClickListener(this))
        viewBinding.continueButton.setOnClickListener { viewModel.onContinueClicked() }
        lifecycle.addObserver(viewModel)
    }
}
