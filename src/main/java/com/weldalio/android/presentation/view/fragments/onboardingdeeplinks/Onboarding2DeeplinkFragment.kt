/*
 * Shows the second deep-link onboarding screen. The fragment builds Onboarding2DeeplinkViewModel
 * from the screen data in its arguments. It sends continue taps to the ViewModel and handles back
 * itself. The ViewModel stays registered as a fragment lifecycle observer only between
 * onViewCreated and onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import onboarding.OnboardingDeeplinkScreenData
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.base.ViewModelFactory
import base.BaseFragment
import com.weldalio.android.databinding.Onboarding2DeeplinksFragmentBinding

class Onboarding2DeeplinkFragment : BaseFragment(R.layout.onboarding_2_deeplinks_fragment) {

    private val viewBinding by viewBinding { _: Onboarding2DeeplinkFragment ->
        Onboarding2DeeplinksFragmentBinding.bind(requireView())
    }

    /**
     * Throws when the fragment has no arguments or no parcelable is stored under this key; it is
     * read only when a new ViewModel is built.
     */
    private val screenData by lazy {
        requireArguments().getParcelable<OnboardingDeeplinkScreenData>(
            "OnboardingDeeplinkScreenData"
        ) as OnboardingDeeplinkScreenData
    }

    lateinit var viewModel: Onboarding2DeeplinkViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                {
                    Onboarding2DeeplinkViewModel(
                        onboardingDeeplinkScreenData = screenData,
                        router = UseCaseComponent.getComponent().freemiumRouter,
                        tracker = analytics,
                        helper = HelperComponent.getComponent()
                    )
                })
        )[Onboarding2DeeplinkViewModel::class.java]

        // The fragment only forwards the tap, and the ViewModel decides how to move forward.
        viewBinding.btnContinue.setOnClickListener {
            viewModel.onContinueClick()
        }

        viewBinding.ivBack.setOnClickListener {
            onBackClick()
        }

        lifecycle.addObserver(viewModel)
    }

    /**
     * Pairs with addObserver in onViewCreated, so the ViewModel stops following the fragment
     * lifecycle once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * The back tap is tracked before navigation, so the event is sent before the router leaves the
     * screen; this reads viewModel, so onViewCreated must have run first.
     */
    override fun onBackClick() {
        viewModel.tracker.track("click_onboarding_back")
        viewModel.router.goBack()
    }
}
