/*
 * Shows a second onboarding screen with fixed title and description text and a back button and a
 * main button. A WhatWeHaveViewModel gets the analytics, the screen data and the push and pop
 * screen interactors. It is stored per fragment by ViewModelProvider and observes the lifecycle
 * from onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import app.onboarding4.SecondOnboardingClickListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.listeners.BaseScreenFragment
import app.onboarding4.OnboardingEScreenData
import app.onboarding4.WhatWeHaveViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.SecondOnBoardingFragmentBinding

class SecondOnBoardingEFragment : BaseScreenFragment(R.layout.second_on_boarding_fragment) {

    private val viewBinding by viewBinding(SecondOnBoardingFragmentBinding::bind)

    lateinit var viewModel: WhatWeHaveViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory<WhatWeHaveViewModel> {
            // The screen data must be an OnboardingEScreenData, or the cast throws
            // ClassCastException when the factory runs.
            WhatWeHaveViewModel(analytics, getScreenData() as OnboardingEScreenData, pushScreenInteractor, popScreenInteractor)
        }
        viewModel = ViewModelProvider(this, factory)[WhatWeHaveViewModel::class.java]

        viewBinding.titleText.setText(getString(R.string.second_on_boarding_b_title))
        viewBinding.descriptionText.setText(getString(R.string.second_on_boarding_d_description))

        // padding_medium_large gives both horizontal edges and padding_tiny only the title's top
        // edge; relative padding puts start and end on the correct sides in right-to-left layouts.
        val midHorizontalEdges = resources.getDimensionPixelOffset(R.dimen.padding_medium_large)
        val smallTopEdge = resources.getDimensionPixelOffset(R.dimen.padding_tiny)

        viewBinding.titleText.setPaddingRelative(midHorizontalEdges, smallTopEdge, midHorizontalEdges, 0)
        viewBinding.descriptionText.setPaddingRelative(midHorizontalEdges, 0, midHorizontalEdges, 0)

        viewBinding.backImage.setOnClickListener { viewModel.onBackClicked() }
        // The main button goes to a listener that is given this fragment and 0, not to the view
        // model.
        viewBinding.button.setOnClickListener(SecondOnboardingClickListener(this, 0))
        lifecycle.addObserver(viewModel)
    }
}
