package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.AppViewModelFactory
import com.weldalio.android.databinding.StartFeedingFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.di.AppGraph
import zenbenix.FeedingParamsProvider
import app.interactors.CoursesInteractor
import app.interactors.FeedingScheduleResolver
import app.listeners.BaseScreenFragment
import app.onboarding.StartFeedingArgsProvider

internal class StartFeedingFragment : BaseScreenFragment(R.layout.start_feeding_fragment) {

    private val lessonParams by lazy(StartFeedingArgsProvider(1, this))
    lateinit var viewModel: ZenbeNixAnalyticsViewModel

    lateinit var interactor: CoursesInteractor

    lateinit var router: FeedingScheduleResolver

    private val viewBinding by viewBinding(StartFeedingFragmentBinding::bind)

    private val feedingParams by lazy(FeedingParamsProvider(this))
    /**
     * Must run before onViewCreated, because the view model factory reads interactor and router
     * and an unassigned lateinit throws.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        // Throws if the AppGraph component cannot be found.
        getComponent(AppGraph::class.java)!!.run {
            interactor = coursesInteractor()
            router = feedingScheduleResolver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory {
                ZenbeNixAnalyticsViewModel(
                    feedingParams = feedingParams,
                    interactor = interactor,
                    router = router
                )
            }
        ).get(ZenbeNixAnalyticsViewModel::class.java)
        with(viewModel) {
            uiEvents.observe(viewLifecycleOwner, ::onBaseUiEvents)
            with(viewBinding) {
                // Continue, back and close all go through startFeeding, so leaving the screen
                // follows the same path as continuing.
                btnContinue.setOnClickListener { startFeeding() }
                ivBack.setOnClickListener { startFeeding() }
                ivCloseV2.setOnClickListener { startFeeding() }
                // Routes to the custom plan directly instead of going through the view model, then
                // logs the tap with the lesson source.
                tvNotRelevant.setOnClickListener {
                    router.onCreateCustomPlan(feedingParams)
                    trackEvent("create_custom_plan_btn_pressed", feedingParams.source)
                }
            }
            // In the V2 design the centered toolbar replaces the title and back button
            val isV2 = isV2Design()
            viewBinding.lessonTitle.visibility = if (isV2) View.GONE else View.VISIBLE
            viewBinding.ivBack.visibility = if (isV2) View.GONE else View.VISIBLE
            viewBinding.newToolbarCentered.visibility = if (!isV2) View.GONE else View.VISIBLE
            // Paired with the removal in onDestroyView, so each view creation adds exactly one
            // registration.
            lifecycle.addObserver(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
