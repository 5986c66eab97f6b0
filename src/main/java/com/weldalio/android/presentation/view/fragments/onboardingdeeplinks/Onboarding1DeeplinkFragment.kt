/*
 * Shows the first deep-link onboarding screen and closes it. The fragment builds
 * Onboarding1DeeplinkViewModel from the deep-link screen data in its arguments. It registers the
 * ViewModel as an observer of the fragment lifecycle while a view exists. Both the start button
 * and back handling go through the ViewModel router's close().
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
import com.weldalio.android.databinding.Onboarding1DeeplinksFragmentBinding

class Onboarding1DeeplinkFragment : BaseFragment(R.layout.onboarding_1_deeplinks_fragment) {

    private val viewBinding by viewBinding { _: Onboarding1DeeplinkFragment ->
        Onboarding1DeeplinksFragmentBinding.bind(requireView())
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

    lateinit var viewModel: Onboarding1DeeplinkViewModel

    /**
     * Reads viewModel, so it must not run before onViewCreated has assigned it.
     */
    override fun onBackClick() {
        viewModel.router.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                {
                    Onboarding1DeeplinkViewModel(
                        onboardingDeeplinkScreenData = screenData,
                        analytics = analytics,
                        router = OnboardingUseCaseComponent.getComponent().onboardingRouter,
                        navigator = AppNavigator.getComponent()
                    )
                })
        )[Onboarding1DeeplinkViewModel::class.java]

        // Start does not move forward: it closes the screen the same way back does.
        viewBinding.btnStart.setOnClickListener {
            onBackClick()
        }

        // Adding the observer here delivers the ViewModel's onCreate at once, and with the removal
        // in onDestroyView each new view logs the screen again.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
