/*
 * Shows the first screen of the G onboarding flow on the shared first-onboarding layout. Once the
 * view exists, it gets its view model from a factory built around this fragment, wires the start
 * button to a click listener and registers the view model as a lifecycle observer until the view
 * is destroyed. The back action logs a back click through AnalyticsUtils and closes via the view
 * model's router.
 */
package com.weldalio.android.presentation.view.fragments.onboardingg

import com.google.android.exoplayer2.source.ads.a_2 as AnalyticsUtils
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
import listeners.StartClickListener
import onboarding.OnboardingFViewModelFactory as ViewModelComponentProvider

class StartOnboardingGFragment :
    BaseFragment(R.layout.first_on_boarding_fragment) {

    /**
     * Binds the layout the base fragment already inflated; since it goes through requireView, it
     * throws if used before the view is created or after it is gone.
     */
    class StartOnboardingGBindingFactory :
        (Fragment) -> FirstOnBoardingFragmentBinding {
        override fun invoke(fragment: Fragment): FirstOnBoardingFragmentBinding =
            FirstOnBoardingFragmentBinding.bind(fragment.requireView())
    }

    private val viewBinding: FirstOnBoardingFragmentBinding by viewBinding(StartOnboardingGBindingFactory())
    private lateinit var viewModel: StartOnboardingGViewModel
    /**
     * Evaluated only on first access; it throws if the fragment has no arguments, or if the entry
     * is missing or is not OnboardingGScreenData.
     */
    private val screenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingGScreenData") as OnboardingGScreenData
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver in onViewCreated. viewModel is lateinit, so this throws if
        // onViewCreated never ran.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory(ViewModelComponentProvider(this))
        viewModel = ViewModelProvider(this, factory)[StartOnboardingGViewModel::class.java]
        viewBinding.startButton.setOnClickListener(StartClickListener(this))
        // The fragment lifecycle is at least CREATED here, so the new observer gets onCreate at
        // once, and each re-created view logs the welcome event again.
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        AnalyticsUtils.logEvent(
            "onboarding",
            viewModel.onboardingGScreenData.onboarding,
            viewModel.analytics,
            "click_onboarding_back"
        )
        viewModel.router.close()
    }
}
