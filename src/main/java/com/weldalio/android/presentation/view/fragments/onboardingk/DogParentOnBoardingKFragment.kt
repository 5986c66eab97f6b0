/*
 * Shows an onboarding goal step with four goal options, a back button, a no-goals text link and a
 * continue button. Its screen data comes from the fragment arguments under the key
 * "OnboardingKScreenData". That data goes into an AdultGoalViewModel along with the base services
 * and the injected router. Three options report through listener classes given the fragment, while
 * the fourth writes gamesSelected on the view model directly. The view model is registered as a
 * lifecycle observer at the end of onViewCreated and removed in onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import android.os.Parcelable
import app.onboarding5.OnboardingKScreenData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogParentOnboardingEFragmentBinding
import app.di.ServiceProvider
import app.helpers.AppUtils
import app.onboarding5.AdultGoalFlagListener
import app.onboarding5.AdultGoalViewModel
import app.onboarding5.DogParentBackClickListener
import app.onboarding5.GoalContinueClickListener
import app.onboarding5.GoalOrStartClickListener
import app.onboarding5.ProblemsGoalFlagListener
import app.onboarding5.TricksGoalFlagListener
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
class DogParentOnBoardingKFragment : BaseScreenFragment(R.layout.dog_parent_onboarding_e_fragment) {

    private val viewBinding by viewBinding(DogParentOnboardingEFragmentBinding::bind)

    private val screenArguments by lazy { arguments }

    lateinit var viewModel: AdultGoalViewModel

    lateinit var router: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException when no ServiceProvider component is found. The
        // factory lambda reads router, so this assignment must come first.
        getComponent(ServiceProvider::class.java)!!.resourceManager.let {
            router = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The underlined text is rebuilt each time the view is created, before any listener is
        // attached.
        viewBinding.noGoalsText.text = AppUtils.underlineText(getString(R.string.third_on_boarding_c_goal))

        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // cast fails if the parcelable is missing or of another type. Both checks only run on
        // first creation, because a stored view model is reused.
        viewModel = ViewModelProvider(this@DogParentOnBoardingKFragment, ViewModelFactory { AdultGoalViewModel(analytics, requireArguments().getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData, pushScreenInteractor, popScreenInteractor, prefs, router) })[AdultGoalViewModel::class.java]
        viewBinding.ivBack.setOnClickListener(DogParentBackClickListener(this))

        viewBinding.adultGoalOption.setCheckedStateListener(AdultGoalFlagListener(this))
        viewBinding.problemsGoalOption.setCheckedStateListener(ProblemsGoalFlagListener(this))
        viewBinding.tricksGoalOption.setCheckedStateListener(TricksGoalFlagListener(this))
        // The lambda reads viewModel when the callback fires, so it writes to the instance
        // assigned above.
        viewBinding.fourthGoalOption.setCheckedStateListener { checked -> viewModel.gamesSelected = checked }

        viewBinding.noGoalsText.setOnClickListener(GoalOrStartClickListener(this, 0))
        viewBinding.btnContinue.setOnClickListener(GoalContinueClickListener(this, 0))

        lifecycle.addObserver(viewModel)
    }

}
