/*
 * Shows onboarding E's goal checklist for dog parents and routes each interaction to a
 * DogParentOnBoardingViewModel. A factory lambda builds the view model from the base fragment's
 * analytics, navigation interactors and prefs, plus the screen data and the resource provider set
 * in injectDependencies. Back, three of the checkboxes, the no-goals link and Continue each get a
 * listener class built with this fragment. The view model observes the lifecycle between
 * onViewCreated and onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import app.onboarding4.DogParentContinueClickListener
import app.onboarding4.DogParentNoGoalClickListener
import app.onboarding4.DogParentGamesCheckListener
import app.onboarding4.DogParentTricksCheckListener
import app.onboarding4.DogParentProblemsCheckListener
import app.onboarding4.DogParentBackClickListener
import app.onboarding4.OnboardingEScreenData
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogParentOnboardingEFragmentBinding
import app.di.ServiceProvider
import app.base.ViewModelFactory
import app.onboarding3.OnboardingScreenData
import app.analytics.ResourceProvider
import app.helpers.AppUtils
import app.onboarding4.DogParentOnBoardingViewModel

class DogParentOnBoardingEFragment : BaseScreenFragment(R.layout.dog_parent_onboarding_e_fragment) {

    private val binding by viewBinding(DogParentOnboardingEFragmentBinding::bind)

    val dogParentData by lazy {
        getScreenData() as OnboardingEScreenData
    }

    /**
     * Set in injectDependencies and read by the factory below, so injection must happen before
     * onViewCreated.
     */
    private lateinit var dogParentRepository: ResourceProvider

    lateinit var viewModel: DogParentOnBoardingViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        dogParentRepository = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same underlined string as the no-goals link of ThirdOnBoardingBFragment.
        binding.tvNoGoals.text = AppUtils.underlineText(getString(R.string.third_on_boarding_c_goal))

        // The lambda runs only when the fragment has no stored view model yet. That is also the
        // first read of dogParentData, so a wrong screen-data type throws here.
        viewModel =
            ViewModelProvider(
                this, ViewModelFactory {
                    DogParentOnBoardingViewModel(
                        analytics,
                        dogParentData,
                        pushScreenInteractor,
                        popScreenInteractor,
                        prefs,
                        dogParentRepository
                    )
                }
            )[DogParentOnBoardingViewModel::class.java]

        binding.ivBack.setOnClickListener(DogParentBackClickListener(this))

        // Only the first goal is handled inline: each checked-state change is written straight to
        // viewModel.adultChecked.
        binding.cbFirstGoal.setCheckedStateListener { viewModel.adultChecked = it }
        binding.cbSecondGoal.setCheckedStateListener(DogParentProblemsCheckListener(this))
        binding.cbThirdGoal.setCheckedStateListener(DogParentTricksCheckListener(this))
        binding.cbFourthGoal.setCheckedStateListener(DogParentGamesCheckListener(this))


        binding.tvNoGoals.setOnClickListener(DogParentNoGoalClickListener(this))
        binding.btnContinue.setOnClickListener(DogParentContinueClickListener(this))

        lifecycle.addObserver(viewModel)
    }
}
