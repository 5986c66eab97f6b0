/*
 * Handles the first adult onboarding question: the user picks one of three goals, held in
 * selectedGoal. Continue logs that goal and passes it, with the screen source, to the router's
 * paywall navigation. The view model comes from the shared onboarding F factory and observes the
 * fragment's lifecycle between onViewCreated and onDestroyView, which drives its screen logging.
 * Back presses and the back icon log the same event and go back through the router.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import com.weldalio.android.databinding.OnboardingAdult1qFragmentBinding
import app.base.ViewModelFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import onboarding.OnboardingFScreenData
import onboarding.OnboardingFViewModelFactory
import base.BaseFragment
class Adult1QOnBoardingFFragment : BaseFragment(R.layout.onboarding_adult_1q_fragment) {

    private lateinit var viewModel: Adult1QOnBoardingFViewModel

    /**
     * Read lazily, so the argument is first looked up when Continue is tapped; a missing bundle or
     * key makes that access throw.
     */
    private val screenData: OnboardingFScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData
    }
    private val viewBinding by viewBinding(OnboardingAdult1qFragmentBinding::bind)

    /**
     * 0 until a box is tapped, then 1 to 3; kept on the fragment so it outlives a recreated view,
     * but not saved in the state bundle.
     */
    private var selectedGoal = 0

    override fun onBackPressed() {
        viewModel.analytics.logEvent("click_onboarding_back")
        viewModel.router.goBack()
    }

    private fun clearGoalSelection() {
        with(viewBinding) {
            cbFirstGoal.isChecked = false
            cbSecondGoal.isChecked = false
            cbThirdGoal.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the fragment-scoped instance if one was already built for an earlier view.
        viewModel = ViewModelProvider(this, ViewModelFactory(OnboardingFViewModelFactory(this))).get(Adult1QOnBoardingFViewModel::class.java)

        with(viewBinding) {
            ivBack.setOnClickListener {
                viewModel.analytics.logEvent("click_onboarding_back")
                viewModel.router.goBack()
            }

            btnContinue.setOnClickListener {
                viewModel.analytics.logEvent("click_onboarding_goal_lang", mapOf("lang" to viewModel.appSettings.getLang(), "goal" to selectedGoal))
                viewModel.analytics.logEvent("click_adultonbording_goal_1", mapOf("goal" to selectedGoal))
                // An untouched screen passes goal 0 here, along with false and the source from the
                // arguments.
                viewModel.router.navigateToPaywallCu(selectedGoal, false, screenData.source)
            }

            cbFirstGoal.setOnClickListener {
                // The box has already toggled before this runs, so clearing and then checking
                // keeps a re-tapped box checked and leaves exactly one box checked.
                selectedGoal = 1
                clearGoalSelection()
                cbFirstGoal.isChecked = true
            }
            cbSecondGoal.setOnClickListener {
                selectedGoal = 2
                clearGoalSelection()
                cbSecondGoal.isChecked = true
            }
            cbThirdGoal.setOnClickListener {
                selectedGoal = 3
                clearGoalSelection()
                cbThirdGoal.isChecked = true
            }
        }

        // Unchecks all three first so that, after the when below, at most the stored goal is
        // checked.
        clearGoalSelection()

        when (selectedGoal) {
            1 -> viewBinding.cbFirstGoal.isChecked = true
            2 -> viewBinding.cbSecondGoal.isChecked = true
            3 -> viewBinding.cbThirdGoal.isChecked = true
        }
        // Registered last, after the view model is set; the observer's onStart fires when the
        // fragment reaches started.
        lifecycle.addObserver(viewModel)
    }
}
