/*
 * Runs the wannabe dog parent onboarding K screen. Its view model comes from
 * WannabeDogViewModelFactory, which is given the fragment itself rather than separate constructor
 * arguments. The view model observes the fragment lifecycle from onViewCreated until
 * onDestroyView. The back view opens the view model's popScreenInteractor screen directly, and the
 * two goal views get checked-state listeners built from this fragment.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.ServiceProvider
import app.zenbenix.ScreenDataSupplier
import app.listeners.BaseScreenFragment
import app.onboarding5.WannabeAdoptionChoiceListener
import app.onboarding5.WannabeAimChoiceListener
import app.onboarding5.WannabeDogParentViewModel
import app.onboarding5.WannabeDogViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.WannableDogParentOnboardingEFragmentBinding

class WannabeDogParentOnBoardingKFragment :
    BaseScreenFragment(R.layout.wannable_dog_parent_onboarding_e_fragment) {

    private val viewBinding: WannableDogParentOnboardingEFragmentBinding by viewBinding(WannableDogParentOnboardingEFragmentBinding::bind)
    /**
     * Unlike the other onboarding K fragments, this is public; ScreenDataSupplier is the lazy
     * initializer and runs once, on first read.
     */
    val dependency by lazy(ScreenDataSupplier(1, this))

    lateinit var component: ResourceProvider

    lateinit var viewModel: WannabeDogParentViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws when getComponent returns null; component is lateinit, so reading it
        // before this runs throws.
        component = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(WannabeDogViewModelFactory(this))
        ).get<WannabeDogParentViewModel>()

        with(viewBinding) {
            // Goes straight to popScreenInteractor instead of through a view model back handler.
            back.setOnClickListener { viewModel.popScreenInteractor.openScreen() }
            firstGoal.setCheckedStateListener(
                WannabeAimChoiceListener(
                    this@WannabeDogParentOnBoardingKFragment
                )
            )
            secondGoal.setCheckedStateListener(
                WannabeAdoptionChoiceListener(
                    this@WannabeDogParentOnBoardingKFragment
                )
            )
        }

        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
