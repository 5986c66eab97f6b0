/*
 * Shows the second screen of onboarding flow G. After building its view model through
 * OnboardingFViewModelFactory, the fragment fills the two description texts, sets their padding
 * and wires the next and back buttons to SecondOnboardingClickListener. A system back press skips
 * those listeners and goes straight to the view model's onBackClicked. The view model observes the
 * fragment lifecycle while a view exists.
 */
package com.weldalio.android.presentation.view.fragments.onboardingg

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
import onboarding.OnboardingFViewModelFactory
import steps.SecondOnboardingClickListener

class SecondOnboardingGFragment :
    BaseFragment(R.layout.second_on_boarding_fragment) {

    lateinit var viewModel: SecondOnboardingGViewModel

    private val viewBinding by viewBinding(ViewBindingFactory())


    val screenData: OnboardingGScreenData by lazy {
        (requireArguments().getParcelable<Parcelable>("OnboardingGScreenData") as OnboardingGScreenData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(OnboardingFViewModelFactory(this))
        )[SecondOnboardingGViewModel::class.java]

        binds()

        lifecycle.addObserver(viewModel)
    }

    /**
     * Relies on viewModel, so a back press before onViewCreated has run would throw
     * UninitializedPropertyAccessException.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
    }

    private fun binds() {
        // The binding is reached through getBinding, which needs a created view. Inside with,
        // resources and getString still resolve to the fragment.
        with(getBinding()) {
            tvPrimaryDesc.text = getString(R.string.second_on_boarding_b_title)
            tvSecondaryDesc.text = getString(R.string.second_on_boarding_d_description)

            val paddingMediumLarge =
                resources.getDimensionPixelOffset(R.dimen.padding_medium_large)
            val descPadding = resources.getDimensionPixelOffset(R.dimen.padding_tiny)

            // Relative padding puts padding_medium_large on the start and end sides, so it mirrors
            // in right-to-left layouts. Only the primary text gets the padding_tiny top gap, and
            // both texts have zero bottom padding.
            tvPrimaryDesc.setPaddingRelative(
                paddingMediumLarge,
                descPadding,
                paddingMediumLarge,
                0
            )
            tvSecondaryDesc.setPaddingRelative(
                paddingMediumLarge,
                0,
                paddingMediumLarge,
                0
            )

            // Next passes 0 and back passes 1 to the same listener class, and that argument is the
            // only difference between them.
            buttonNext.setOnClickListener(
                SecondOnboardingClickListener(
                    this@SecondOnboardingGFragment,
                    0
                )
            )
            buttonBack.setOnClickListener(
                SecondOnboardingClickListener(
                    this@SecondOnboardingGFragment,
                    1
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * The first read throws if the view is not yet created, because the binding factory calls
     * requireView.
     */
    fun getBinding() = viewBinding

    class ViewBindingFactory : (Fragment) -> SecondOnBoardingFragmentBinding {
        override fun invoke(view: Fragment): SecondOnBoardingFragmentBinding {
            return SecondOnBoardingFragmentBinding.bind(view.requireView())
        }
    }
}
