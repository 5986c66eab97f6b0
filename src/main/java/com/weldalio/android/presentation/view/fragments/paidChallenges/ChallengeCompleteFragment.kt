/*
 * Shows a challenge-complete screen whose title and description come from a
 * ChallengeCompleteViewModel built from the fragment's parcelable arguments. Both the ViewModel's
 * closeEvent and the complete button open OnboardingStep.INSIDE_NAVIGATION through
 * popScreenInteractor. The ViewModel observes the fragment's own lifecycle rather than the view's,
 * from onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ChallengeCompleteViewModel
import com.weldalio.android.R
import com.weldalio.android.databinding.ChallengeCompleteFragmentBinding
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import android.os.Parcelable
import app.challenges.ChallengeCompleteConsumer
import app.challenges.ChallengeCompleteScreenData
import app.analytics.ResourceProvider
import app.navigation.OnboardingStep

class ChallengeCompleteFragment
    : BaseScreenFragment(R.layout.challenge_complete_fragment) {

    val viewBinding by viewBinding(ChallengeCompleteFragmentBinding::bind)

    // The arguments are read lazily, on first use inside the ViewModel factory. The read throws if
    // the fragment has no arguments, or if the key holds nothing or a value of another type.
    val challengeArgs by lazy {
        requireArguments().getParcelable<Parcelable>("ChallengeCompleteScreenData") as ChallengeCompleteScreenData
    }

    lateinit var viewModel: ChallengeCompleteViewModel

    lateinit var resourceManager: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if ServiceProvider is not available.
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the addObserver call in onViewCreated, so the ViewModel follows the
        // fragment lifecycle only while a view exists.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same ViewModel instance is returned for this fragment across view recreation; the
        // factory runs only when none is stored.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({ ChallengeCompleteViewModel(challengeArgs, popScreenInteractor, analytics, resourceManager) }, ChallengeCompleteConsumer())
        )[ChallengeCompleteViewModel::class.java]

        lifecycle.addObserver(viewModel)

        with(viewModel) {
            // The event's value is ignored, so any emission navigates.
            closeEvent.observe(viewLifecycleOwner) {
                popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
            }

            titleText.observe(viewLifecycleOwner) {
                viewBinding.tvTitle.text = it
            }
            descriptionText.observe(viewLifecycleOwner) {
                viewBinding.tvDescription.text = it
            }
        }

        // Navigates directly, without waiting for the ViewModel's closeEvent: back to the tabs, as
        // the complete button's listener (app/challenges/ClickHandler's case 0) does.
        viewBinding.btnComplete.setOnClickListener {
            popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
        }
    }
}
