/*
 * Runs the second onboarding K screen. Its view model is built from the base fragment's analytics,
 * both screen interactors and lazily supplied screen data. The view model receives continue and
 * back taps and observes the fragment lifecycle from onViewCreated until onDestroyView. Purchase
 * requests open the view model's popScreenInteractor screen.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.base.ViewModelFactory
import app.listeners.BaseScreenFragment
import app.onboarding5.OnboardingKScreenData
import app.work.runtime.JobCleanupSupplier
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingKSecondFragmentBinding

class OnboardingKSecondFragment :
    BaseScreenFragment(R.layout.onboarding_k_second_fragment) {

    lateinit var viewModel: OnboardingKSecondViewModel

    private val viewBinding: OnboardingKSecondFragmentBinding by viewBinding(OnboardingKSecondFragmentBinding::bind)
    /**
     * JobCleanupSupplier serves as the lazy initializer, so it runs once, on the first read of
     * screenData.
     */
    private val dependency by lazy(JobCleanupSupplier(1, this))
    /**
     * The cast runs on every read and throws ClassCastException if the supplied value is not
     * OnboardingKScreenData.
     */
    val screenData: OnboardingKScreenData get() = dependency as OnboardingKScreenData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { OnboardingKSecondViewModel(analytics, screenData, pushScreenInteractor, popScreenInteractor) }
        ).get<OnboardingKSecondViewModel>()
        with(viewBinding) {
            btnContinue.setOnClickListener { viewModel.buttonClick() }
            ivBack.setOnClickListener { viewModel.backButtonClick() }
        }

        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver in onViewCreated, so each created view registers the view
        // model once; if onViewCreated never ran, the lateinit read throws here.
        lifecycle.removeObserver(viewModel)
    }

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    // The names the screen's view model provider hands the view model its parts by
    fun analyticsGateway() = analytics
    fun resourceManager() = pushScreenInteractor
    fun router() = popScreenInteractor
}
