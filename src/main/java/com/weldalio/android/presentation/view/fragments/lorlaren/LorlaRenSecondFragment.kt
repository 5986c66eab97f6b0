/*
 * Onboarding screen that builds LorlaRenWeHaveViewModel from the pop and push interactors,
 * analytics and the screen data. Next logs a click event and pushes the third onboarding step with
 * the view model's screen data. The back arrow and purchase requests both pop this screen. The
 * view model is registered as a lifecycle observer in onViewCreated and removed in onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingLSecondFragmentBinding as LorlaRenSecondFragmentBinding
import lorlaren.LorlaRenScreenData
import app.navigation.OnboardingStep
import com.google.android.exoplayer2.source.ads.a_2
import app.listeners.BaseScreenFragment
import lorlaren.LorlaRenWeHaveViewModel

class LorlaRenSecondFragment : BaseScreenFragment(R.layout.onboarding_l_second_fragment) {

    private val viewBinding by viewBinding(LorlaRenSecondFragmentBinding::bind)

    /**
     * The cast throws if getScreenData returns another type. It is evaluated first inside the
     * factory lambda below.
     */
    val screenData by lazy { getScreenData() as LorlaRenScreenData }

    lateinit var viewModel: LorlaRenWeHaveViewModel

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory {
                    LorlaRenWeHaveViewModel(popScreenInteractor, pushScreenInteractor, analytics, screenData)
                }
            )[LorlaRenWeHaveViewModel::class.java]

        viewBinding.btnNext.setOnClickListener {
            // Reports the next click with source "fitness onboard we have" through the view
            // model's analytics gateway before navigating, so the event is sent first.
            a_2.a("source", "fitness onboard we have", viewModel.analyticsGateway, "click_fitness_onboard_next")
            viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_L_THIRD, viewModel.lorlaRenScreenData)
        }
        // Same call as onPurchaseRequested, so the back arrow and a purchase request both leave
        // this screen the same way.
        viewBinding.ivBack.setOnClickListener { viewModel.popScreenInteractor.openScreen() }

        lifecycle.addObserver(viewModel)
    }
}
