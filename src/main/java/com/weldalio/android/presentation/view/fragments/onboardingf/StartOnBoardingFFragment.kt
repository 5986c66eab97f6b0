/*
 * Shows the welcome step of onboarding flow F. The fragment builds its view model through
 * OnboardingFViewModelFactory, which receives the fragment itself. It hands the continue button to
 * an OnboardingClickListener and ties the view model to the fragment lifecycle only while a view
 * exists.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.FirstOnBoardingFragmentBinding
import app.base.ViewModelFactory
import listeners.OnboardingClickListener
import onboarding.OnboardingFScreenData
import onboarding.OnboardingFViewModelFactory

class StartOnBoardingFFragment :
    BaseFragment(R.layout.first_on_boarding_fragment) {

    lateinit var viewModel: StartOnBoardingFViewModel

    private val viewBinding by viewBinding(ViewBindingFactory())

    /**
     * Resolved on first read and then cached. It throws if the fragment has no arguments, or if
     * the "OnboardingFScreenData" entry is missing or is not an OnboardingFScreenData.
     */
    val screenData: OnboardingFScreenData by lazy {
        (requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(OnboardingFViewModelFactory(this))
        )[StartOnBoardingFViewModel::class.java]

        viewBinding.firstOnBoardingContinueButton.setOnClickListener(
            OnboardingClickListener(
                this
            )
        )

        // Registering after the fragment is already created brings the observer up to the current
        // lifecycle state, so the view model's onCreate runs here, once for each view creation.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    class ViewBindingFactory : (Fragment) -> FirstOnBoardingFragmentBinding {
        override fun invoke(view: Fragment): FirstOnBoardingFragmentBinding {
            return FirstOnBoardingFragmentBinding.bind(view.requireView())
        }
    }
}
