package com.weldalio.android.presentation.view.fragments.onboardinge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.ServiceProvider
import app.helpers.underlineText
import app.listeners.BaseScreenFragment
import app.onboarding4.DependencyProvider
import app.onboarding4.PuppyGoalViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PuppyParentOnboardingEFragmentBinding

class PuppyParentOnBoardingEFragment : BaseScreenFragment(R.layout.puppy_parent_onboarding_e_fragment) {

    lateinit var navigator: ResourceProvider

    private val viewBinding by viewBinding(PuppyParentOnboardingEFragmentBinding::bind)

    lateinit var viewModel: PuppyGoalViewModel

    private val factoryProvider by lazy {
        DependencyProvider(this)
    }

    /**
     * The forced non-null call throws if no ServiceProvider component is available.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val component = getComponent(ServiceProvider::class.java)!!
        navigator = component.trainingRepository
    }

    /**
     * The observer sits on the fragment's lifecycle, which outlives this view, so it is detached
     * here to pair with the add in onViewCreated. This assumes onViewCreated has already set
     * viewModel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.noGoalsText.text = getString(R.string.third_on_boarding_c_goal).underlineText()

        val factory = ViewModelFactory<PuppyGoalViewModel> { factoryProvider.get() }
        // The ViewModel is scoped to the fragment, so the same instance survives view recreation
        // and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, factory)[PuppyGoalViewModel::class.java]
        viewBinding.backImage.setOnClickListener { viewModel.onBackClicked() }
        // Every goal toggle, the no-goals text and the continue button go through the single
        // handle entry point.
        viewBinding.firstGoal.setCheckedStateListener { viewModel.handle(it) }
        viewBinding.secondGoal.setCheckedStateListener { viewModel.handle(it) }
        viewBinding.thirdGoal.setCheckedStateListener { viewModel.handle(it) }
        viewBinding.noGoalsText.setOnClickListener { viewModel.handle(it) }
        viewBinding.continueButton.setOnClickListener { viewModel.handle(it) }
        lifecycle.addObserver(viewModel)
    }
}
