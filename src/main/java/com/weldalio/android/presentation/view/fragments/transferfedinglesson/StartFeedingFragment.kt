/*
 * Shows a feeding lesson's intro screen, from which the user starts the feeding plan questions,
 * marks the lesson not relevant, or leaves. Interactors are injected from the AppGraph component
 * before the view exists. They are then handed, together with the lesson params, to a
 * ZenbeNixAnalyticsViewModel built in onViewCreated. The view model's uiEvents drive navigation:
 * Next pushes the dog food preferences step and Back pops this screen. The header switches between
 * two layouts depending on the home redesign flag.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.databinding.StartFeedingFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.di.AppGraph
import app.interactors.CoursesInteractor
import app.interactors.FeedingScheduleResolver
import app.listeners.BaseScreenFragment
import app.firstsession.ScreenClickListener
import app.navigation.OnboardingStep
import app.zenbenix.DogFoodPreferencesScreenData
import app.zenbenix.StartFeedingCompleteClickListener
import app.zenbenix.StartFeedingScreenData
import com.weldalio.android.models.domain.ZenbeNixParams

class StartFeedingFragment : BaseScreenFragment(R.layout.start_feeding_fragment) {

    /**
     * This is cast on first use. The screen must have been opened with StartFeedingScreenData, or
     * the cast throws.
     */
    private val lessonParams by lazy { getScreenData() as StartFeedingScreenData }
    lateinit var viewModel: ZenbeNixAnalyticsViewModel

    lateinit var coursesInteractor: CoursesInteractor

    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver

    private val viewBinding by viewBinding(StartFeedingFragmentBinding::bind)

    /** The calculator's params: the lesson, where it was opened, and the course's lesson counts. */
    val feedingParams = lazy {
        // The params are built once per fragment instance, so the view model and the next screen's
        // DogFoodPreferencesScreenData receive the same object.
        ZenbeNixParams(lessonParams.source, lessonParams.lessonDetail, lessonParams.lessonIndex, lessonParams.lessonCount)
    }
    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no AppGraph component is available. Both interactors must be set here
        // before onViewCreated, because its view model factory reads them.
        getComponent(AppGraph::class.java)!!.run {
            this@StartFeedingFragment.coursesInteractor = coursesInteractor
            this@StartFeedingFragment.feedingSchedulePlanInteractor = feedingScheduleResolver
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                ZenbeNixAnalyticsViewModel(
                    zenbeNixParams = feedingParams.value,
                    coursesInteractor = coursesInteractor,
                    analyticsGateway = analytics,
                    feedingSchedulePlanInteractor = feedingSchedulePlanInteractor
                )
            }
        ).get(ZenbeNixAnalyticsViewModel::class.java)
        with(viewModel) {
            uiEvents.observe(viewLifecycleOwner) { event ->
                when (event) {
                    // The plan was reset and synced: the first question follows.
                    ZenbeNixAnalyticsViewModel.UiEvent.Next -> pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.DOG_FOOD_PREFERENCES,
                        DogFoodPreferencesScreenData(feedingParams.value)
                    )
                    ZenbeNixAnalyticsViewModel.UiEvent.Back -> popScreenInteractor.popScreen()
                }
            }
            with(viewBinding) {
                // Continue resets the plan and moves on; back and close leave the screen.
                btnContinue.setOnClickListener(ScreenClickListener(this@StartFeedingFragment, 1))
                ivBack.setOnClickListener { popScreenInteractor.popScreen() }
                ivCloseV2.setOnClickListener { popScreenInteractor.popScreen() }
                // "Not relevant" completes the lesson without a plan.
                tvNotRelevant.setOnClickListener(StartFeedingCompleteClickListener(this@StartFeedingFragment))
            }
            // In the V2 design the centered toolbar replaces the title and back button
            val isV2 = isHomeRedesignV2()
            viewBinding.lessonTitle.visibility = if (isV2) View.GONE else View.VISIBLE
            viewBinding.ivBack.visibility = if (isV2) View.GONE else View.VISIBLE
            // The toolbar's visibility is always the inverse of the title and back button, so
            // exactly one header shows.
            viewBinding.newToolbarCentered.visibility = if (!isV2) View.GONE else View.VISIBLE
            // The observer is removed again in onDestroyView, so each registration spans one view
            // lifetime.
            lifecycle.addObserver(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
