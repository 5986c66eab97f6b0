/*
 * Shows an onboarding screen with two continue buttons. On view creation it gets a fragment-scoped
 * view model, replaces two texts and their padding, and gives each button a
 * SecondOnBoardingClickListener, told apart by 0 and 1. It then registers the view model as a
 * lifecycle observer, which logs the screen, and onDestroyView unregisters it. Back presses are
 * not overridden here.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import onboarding.OnboardingFScreenData
import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.weldalio.android.R
import com.weldalio.android.databinding.SecondOnBoardingFragmentBinding
import onboarding.OnboardingFViewModelFactory
import onboarding.SecondOnBoardingClickListener
import app.base.ViewModelFactory
class SecondOnBoardingFFragment : BaseFragment(R.layout.second_on_boarding_fragment) {

    private val viewBindingDelegate: SecondOnBoardingFragmentBinding by viewBinding(SecondOnBoardingFragmentBinding::bind)

    private lateinit var viewModel: SecondOnBoardingFViewModel

    /**
     * Lazy, so it is read only on first access; it throws if the fragment has no arguments or the
     * key holds no OnboardingFScreenData.
     */
    private val screenData: OnboardingFScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory(
            OnboardingFViewModelFactory(
                this,
            ),
        )
        viewModel = ViewModelProvider(
            this,
            factory,
        ).get(SecondOnBoardingFViewModel::class.java)

        getBinding().tvRightBlockTitle.text = getString(R.string.second_on_boarding_b_title)
        getBinding().tvLeftBlockDescription.text =
            getString(R.string.second_on_boarding_d_description)

        // setPaddingRelative sets start and end, so the padding mirrors in right-to-left layouts.
        // Both views get padding_medium_large on each side, only the title gets padding_tiny on
        // top, and these values replace the layout's padding.
        val startPadding = resources.getDimensionPixelOffset(R.dimen.padding_medium_large)
        val topPadding = resources.getDimensionPixelOffset(R.dimen.padding_tiny)
        getBinding().tvRightBlockTitle.setPaddingRelative(startPadding, topPadding, startPadding, 0)
        getBinding().tvLeftBlockDescription.setPaddingRelative(startPadding, 0, startPadding, 0)

        val binding = getBinding()
        binding.btnSubscribeContinue.setOnClickListener(
            SecondOnBoardingClickListener(this, 0),
        )
        binding.btnContinue.setOnClickListener(
            SecondOnBoardingClickListener(this, 1),
        )

        // The fragment lifecycle is already CREATED here, so the view model's onCreate runs
        // immediately, once per created view.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(viewModel)
    }

    private fun getBinding() = viewBindingDelegate
}
