/*
 * Runs the puppy parent onboarding K goal screen. The screen data comes from the fragment
 * arguments and a resource provider from the ServiceProvider component; both go with analytics,
 * prefs and the screen interactors into PuppyParentOnBoardingKViewModel. Back, no-goals and
 * continue taps call the view model, and each of the three goal views gets its own checked-state
 * listener built from this fragment. The view model observes the fragment lifecycle from
 * onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.ServiceProvider
import android.os.Parcelable
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.onboarding5.ConsentPurposeMap
import app.onboarding5.PuppyParentFirstFlagListener
import app.onboarding5.PuppyParentSecondFlagListener
import app.onboarding5.OnboardingKScreenData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PuppyParentOnboardingEFragmentBinding

class PuppyParentOnBoardingKFragment :
    BaseScreenFragment(R.layout.puppy_parent_onboarding_e_fragment) {

    private val viewBinding: PuppyParentOnboardingEFragmentBinding by viewBinding(PuppyParentOnboardingEFragmentBinding::bind)
    /**
     * Read only when the view model is first created. requireArguments throws when no arguments
     * are set, and a missing key yields null, which the cast to a non-null type rejects with an
     * exception.
     */
    private val dependency by lazy { requireArguments().getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData }

    lateinit var component: ResourceProvider

    lateinit var viewModel: PuppyParentOnBoardingKViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // The view model factory reads component, so this must run before onViewCreated; the !!
        // throws when getComponent returns null.
        component = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val noGoalTitleText = getString(R.string.third_on_boarding_c_goal)
        viewBinding.noGoalsText.text = AppUtils.underlineText(noGoalTitleText)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { PuppyParentOnBoardingKViewModel(analytics, dependency, pushScreenInteractor, popScreenInteractor, prefs, component) }
        ).get<PuppyParentOnBoardingKViewModel>()

        with(viewBinding) {
            backImage.setOnClickListener { viewModel.backButtonClick() }
            firstGoal.setCheckedStateListener(PuppyParentFirstFlagListener(this@PuppyParentOnBoardingKFragment))
            secondGoal.setCheckedStateListener(ConsentPurposeMap(this@PuppyParentOnBoardingKFragment))
            thirdGoal.setCheckedStateListener(PuppyParentSecondFlagListener(this@PuppyParentOnBoardingKFragment))
            noGoalsText.setOnClickListener { viewModel.noGoalsButtonClick() }
            continueButton.setOnClickListener { viewModel.onNextClick() }
        }

        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
