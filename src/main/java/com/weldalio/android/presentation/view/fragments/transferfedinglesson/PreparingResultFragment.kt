/*
 * Waiting screen that plays the dog animation while the view model works out the feeding result,
 * then routes by the state it emits: to the result screen, to the paywall, or back to the
 * calculator's start. A result listener under the key feeding_result_paywall is registered in
 * onCreate and unregistered in onDestroy, so it outlives view recreation. The paywall is opened
 * with that same key, which is how its purchase result reaches PreparingResultCallback. The view
 * model joins the fragment's lifecycle at the end of onViewCreated and leaves it in onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PreparingResultFragmentBinding
import app.di.AppGraph
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import app.zenbenix.PreparingResultCallback
import app.zenbenix.PreparingResultSupplier
import app.zenbenix.ResultScreenData
import com.weldalio.android.models.domain.ZenbeNixParams

class PreparingResultFragment : BaseScreenFragment(
    R.layout.preparing_result_fragment
) {
    private val viewBinding by viewBinding(PreparingResultFragmentBinding::bind)
    val lazyAdapter = lazy { getScreenData() }
    override fun injectDependencies() {
        super.injectDependencies()
        feedingSchedulePlanInteractor =
            getComponent(AppGraph::class.java)!!.feedingScheduleResolver
    }

    /**
     * Overridden with an empty body, so a purchase request does nothing on this screen.
     */
    override fun onPurchaseRequested() {}

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * Stopping in onPause and starting in onResume keeps the frame animation running only while
     * the screen is in front; the cast needs the ivDog background to be an AnimationDrawable.
     */
    override fun onPause() {
        super.onPause()
        (viewBinding.ivDog.background as AnimationDrawable).stop()
    }

    override fun onResume() {
        super.onResume()
        (viewBinding.ivDog.background as AnimationDrawable).start()
    }

    lateinit var viewModel: PreparingResultViewModel
    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalResultInteractor.registerResultListener("feeding_result_paywall", "PurchaseResult", PreparingResultCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is used only when this fragment has no PreparingResultViewModel stored yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { PreparingResultSupplier(this).get() }
        )[PreparingResultViewModel::class.java]
        viewModel.events.observe(viewLifecycleOwner) {
            // Read before the when, so every event, Empty included, needs the screen data to be a
            // KeyedZenbeNix.
            val params = lazyParams()
            when (it) {
                // A paid user's plan is ready: the result screen shows it.
                is PreparingResultViewModel.PreparingState.Ready -> {
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.FOOD_RESULT,
                        ResultScreenData(params, it.feedingSchedulePlan)
                    )
                }
                // A free user meets the paywall; its result comes back to the registered callback.
                PreparingResultViewModel.PreparingState.Idle -> {
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.PAYWALL,
                        PurchaseScreenData(params.source, "feeding_result_paywall"),
                        AnimationType.SLIDE
                    )
                }
                // The paywall closed and the answers were cleared: back to the calculator's start.
                PreparingResultViewModel.PreparingState.Empty -> popScreenInteractor.openScreen(OnboardingStep.START_FEEDING, false)
            }
        }
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        // Uses the same key as the registration and the paywall's PurchaseScreenData, and is
        // removed before super.onDestroy runs.
        globalResultInteractor.unregisterResultListener("feeding_result_paywall")
        super.onDestroy()
    }

    /** The lesson's feeding params, read from the same screen data as the view model's supplier. */
    private fun lazyParams(): ZenbeNixParams = (lazyAdapter.value as app.zenbenix.KeyedZenbeNix).zenbeNixParams
}
