package com.weldalio.android.presentation.view.fragments.onboardinge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import app.onboarding4.WannabeViewModel
import app.quizzes.ArgumentSupplier
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.WannableDogParentOnboardingEFragmentBinding

class WannabeDogParentOnBoardingEFragment :
    BaseScreenFragment(R.layout.wannable_dog_parent_onboarding_e_fragment) {

    lateinit var navigator: ResourceProvider

    private val viewBinding by viewBinding(WannableDogParentOnboardingEFragmentBinding::bind)

    lateinit var viewModel: WannabeViewModel

    private val factoryProvider by lazy {
        ArgumentSupplier(this)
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
     * This detaches the observer added in onViewCreated, since the fragment's lifecycle continues
     * after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory<WannabeViewModel> { factoryProvider.get() }
        // The ViewModel is fragment-scoped, so it is reused across view recreation and the factory
        // runs only for the first creation.
        viewModel = ViewModelProvider(this, factory)[WannabeViewModel::class.java]
        viewBinding.back.setOnClickListener { viewModel.onBackClicked() }
        // Both goal toggles report to the same handle method.
        viewBinding.firstGoal.setCheckedStateListener { viewModel.handle(it) }
        viewBinding.secondGoal.setCheckedStateListener { viewModel.handle(it) }
        lifecycle.addObserver(viewModel)
    }
}
