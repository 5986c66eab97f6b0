/*
 * Age-picking onboarding screen. It builds LorlaRenAgeViewModel through a factory, re-checks the
 * radio option stored in selectedIndex, and gives the same click handler to three radio buttons.
 * When one is tapped, the handler records its index, saves the age and chooses a course with that
 * index, logs an analytics event, then pushes the sixth onboarding step. The view model is added
 * as a lifecycle observer when the view is created and removed when the view is destroyed, so
 * viewModel must be assigned before onDestroyView runs.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import app.analytics.ResourceProvider
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.navigation.OnboardingStep
import lorlaren.ScreenDataProvider
import lorlaren.ViewModelFactory as OnboardingLAgeViewModelCreator
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingLFifthFragmentBinding as LorlaRenFifthFragmentBinding
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import lorlaren.LorlaRenAgeViewModel
import app.onboarding3.OnboardingClickListener

class LorlaRenFifthFragment : BaseScreenFragment(R.layout.onboarding_l_fifth_fragment) {

    private val viewBinding by viewBinding(LorlaRenFifthFragmentBinding::bind)
    val screenData by lazy(ScreenDataProvider(this))

    // Index of the checked radio option, -1 when none is checked
    var selectedIndex = -1

    lateinit var resourceManager: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()

        // The `!!` makes a missing ServiceProvider component throw here rather than leave
        // resourceManager unset.
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    lateinit var viewModel: LorlaRenAgeViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver at the end of onViewCreated, so the view model stops getting
        // lifecycle events once the view is gone.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment-scoped ViewModelProvider hands back the stored instance on later view
        // creations, so the factory only runs when none exists yet.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(OnboardingLAgeViewModelCreator(this))
            )[LorlaRenAgeViewModel::class.java]


        (viewBinding.radioGroup.getChildAt(selectedIndex) as? RadioButton)?.isChecked = true

        // An age picked: the level step.
        val onClickListener = View.OnClickListener {
            // The index is the tapped button's position among the group's children; for example,
            // the group's second child gives 1. Because selectedIndex lives on the fragment, a
            // re-created view re-checks that button through getChildAt.
            selectedIndex = viewBinding.radioGroup.indexOfChild(it)
            viewModel.saveAge(selectedIndex)
            viewModel.analyticsGateway.trackEvent("click_fitness_onboard_next", mapOf("source" to "fitness onboard age"))
            viewModel.chooseCourse(selectedIndex)
            viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_L_SIX, viewModel.lorlaRenScreenData)
        }
        viewBinding.radioButton1.setOnClickListener(onClickListener)
        viewBinding.radioButton2.setOnClickListener(onClickListener)
        viewBinding.radioButton3.setOnClickListener(onClickListener)
        viewBinding.ivBack.setOnClickListener(OnboardingClickListener(this, 1))

        lifecycle.addObserver(viewModel)
    }
}
