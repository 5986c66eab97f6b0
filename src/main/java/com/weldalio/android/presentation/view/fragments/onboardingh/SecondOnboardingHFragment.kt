/*
 * Shows the H flow's second onboarding screen on the shared second-onboarding layout. After
 * getting its view model, it replaces the title and description with fixed strings and pads both
 * from dimension resources. It wires the back and next buttons to one listener class that differs
 * only by index. The view model observes the fragment lifecycle while a view exists, and the
 * system back press is passed to it.
 */
package com.weldalio.android.presentation.view.fragments.onboardingh

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.SecondOnBoardingFragmentBinding
import app.base.ViewModelFactory
import onboarding.OnboardingFViewModelFactory as ViewModelComponentProvider
import steps.SecondOnboardingClickListener

class SecondOnboardingHFragment :
    BaseFragment(R.layout.second_on_boarding_fragment) {

    class SecondOnboardingHBindingFactory :
        (Fragment) -> SecondOnBoardingFragmentBinding {
        override fun invoke(fragment: Fragment): SecondOnBoardingFragmentBinding =
            SecondOnBoardingFragmentBinding.bind(fragment.requireView())
    }

    private val viewBinding: SecondOnBoardingFragmentBinding by viewBinding(SecondOnboardingHBindingFactory())
    private lateinit var viewModel: SecondOnboardingHViewModel
    private val screenData by lazy {
        // Lazy, so it is read only if accessed; it throws when the arguments or the entry are
        // missing or of another type.
        requireArguments().getParcelable<Parcelable>("OnboardingHScreenData") as OnboardingHScreenData
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory(ViewModelComponentProvider(this))
        viewModel = ViewModelProvider(this, factory)[SecondOnboardingHViewModel::class.java]
        // Set in code on every view creation, so these strings replace whatever text the layout
        // declares.
        viewBinding.titleText.text = getString(R.string.second_on_boarding_b_title)
        viewBinding.descriptionText.text =
            getString(R.string.second_on_boarding_d_description)
        // getDimensionPixelOffset truncates to whole pixels, so a dimension of 12.6 px gives 12.
        val styleTitlePadding =
            resources.getDimensionPixelOffset(
                R.dimen.padding_medium_large
            )
        val paddingTop =
            resources.getDimensionPixelOffset(
                R.dimen.padding_tiny
            )
        // Relative padding applies the side inset to start and end, which swap in right-to-left
        // layouts. The title gets a small top gap and no bottom padding.
        viewBinding.titleText.setPaddingRelative(
            styleTitlePadding,
            paddingTop,
            styleTitlePadding,
            0
        )
        // The description uses the same side inset so both texts line up, with no vertical
        // padding.
        viewBinding.descriptionText.setPaddingRelative(styleTitlePadding, 0, styleTitlePadding, 0)
        // Both buttons share one listener class and differ only in the index passed: 0 for back
        // and 1 for next.
        viewBinding.backButton.setOnClickListener(SecondOnboardingClickListener(this, 0))
        viewBinding.nextButton.setOnClickListener(SecondOnboardingClickListener(this, 1))
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        viewModel.onBackClicked()
    }
}
