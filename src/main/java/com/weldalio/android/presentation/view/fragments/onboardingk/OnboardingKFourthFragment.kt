/*
 * Shows a fourth onboarding step with a continue button and a back button. Its screen data is read
 * from the arguments under "OnboardingKScreenData". That data goes into an
 * OnboardingKFourthViewModel together with the base services and the router from
 * injectDependencies. The continue and back buttons hand the fragment to listener objects, and a
 * purchase request calls openScreen on the view model's pop screen interactor. The view model
 * observes the lifecycle from the end of onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import android.os.Parcelable
import app.onboarding5.OnboardingKScreenData
import app.presentation.bindings.FragmentClickListener2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingKFourthFragmentBinding
import app.di.ServiceProvider
import app.onboarding5.OnboardingFourthContinueListener
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
class OnboardingKFourthFragment : BaseScreenFragment(R.layout.onboarding_k_fourth_fragment) {

    private val viewBinding by viewBinding(OnboardingKFourthFragmentBinding::bind)

    private val screenArguments by lazy { arguments }
    /**
     * Has no backing field, so every read calls requireArguments and casts again. It throws
     * IllegalStateException without arguments and fails the cast when the entry is missing or of
     * another type.
     */
    val screenData: OnboardingKScreenData
        get() = requireArguments().getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData

    lateinit var viewModel: OnboardingKFourthViewModel

    lateinit var router: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if the component lookup returns null. router must be
        // set before the view model is first created, since the factory reads it.
        getComponent(ServiceProvider::class.java)!!.resourceManager.let {
            router = it
        }
    }

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory, and so the screenData read, runs only when no view model is stored for this
        // fragment yet.
        viewModel = ViewModelProvider(this, ViewModelFactory { OnboardingKFourthViewModel(analytics, screenData, pushScreenInteractor, popScreenInteractor, prefs, router) })[OnboardingKFourthViewModel::class.java]

        viewBinding.btnContinue.setOnClickListener(OnboardingFourthContinueListener(this))

        viewBinding.ivBack.setOnClickListener(FragmentClickListener2(this, 2))

        lifecycle.addObserver(viewModel)


    }
}
