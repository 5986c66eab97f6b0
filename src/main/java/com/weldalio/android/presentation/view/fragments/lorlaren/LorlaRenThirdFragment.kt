/*
 * Shows an onboarding step with next and back buttons. The fragment builds a
 * LorlaRenThirdViewModel from the base fragment's analytics, its push and pop screen interactors
 * and its typed screen data. The view model observes the fragment lifecycle while the view exists.
 * The back button and a purchase request both leave the screen through the pop interactor.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import app.listeners.LogInOnboardingClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingLThirdFragmentBinding as LorlaRenThirdFragmentBinding
import lorlaren.LorlaRenScreenData
import app.base.ViewModelFactory
@Suppress("UNCHECKED_CAST")
class LorlaRenThirdFragment :
    BaseScreenFragment(R.layout.onboarding_l_third_fragment) {

    lateinit var viewModel: LorlaRenThirdViewModel

    private val viewBinding by viewBinding(LorlaRenThirdFragmentBinding::bind)

    /**
     * The cast throws ClassCastException if the screen data is not LorlaRenScreenData, and it is
     * first evaluated inside the factory.
     */
    private val screenData by lazy { getScreenData() as LorlaRenScreenData }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                LorlaRenThirdViewModel(analytics, pushScreenInteractor, popScreenInteractor, screenData)
            }
        )[LorlaRenThirdViewModel::class.java]

        viewBinding.apply {
            // The listener gets this fragment and the number 1.
            btnNext.setOnClickListener(LogInOnboardingClickListener(this@LorlaRenThirdFragment, 1))
            ivBack.setOnClickListener { viewModel.popScreenInteractor.openScreen() }

        }

        // Paired with the removal in onDestroyView so a recreated view does not add the view model
        // a second time.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * A purchase request has the same effect as the back button.
     */
    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }
}
