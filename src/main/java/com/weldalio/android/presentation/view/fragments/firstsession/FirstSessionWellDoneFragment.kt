/*
 * Shows the first-session well-done popup. Injection fetches the unlock-step executor from the app
 * graph, and onViewCreated passes it with the screen interactors and analytics into a new view
 * model. That step also attaches three click helpers that each receive this fragment, and
 * registers the view model on the fragment lifecycle. The purchase callback logs an analytics
 * event about the current lesson, then calls openScreen on the view model's pop-screen interactor.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.binding.ButtonImageTextBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.di.AppGraph
import app.firstsession.ClickDispatcher
import app.firstsession.ContentNameMapper
import app.firstsession.FirstSessionWellDoneViewModel
import app.firstsession.WellDonePopupLaterListener
import app.firstsession.WellDonePopupPlayListener
import app.interactors.UnlockStepExecutor
import app.listeners.BaseScreenFragment

class FirstSessionWellDoneFragment : BaseScreenFragment(R.layout.first_session_well_done_fragment) {
    lateinit var viewModel: FirstSessionWellDoneViewModel

    lateinit var unlockStepExecutor: UnlockStepExecutor

    private val viewBinding by viewBinding(ButtonImageTextBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        val appGraph = getComponent(AppGraph::class.java)!!
        // Must run before onViewCreated, whose factory hands this executor to the view model; !!
        // fails fast if the app graph is absent.
        unlockStepExecutor = appGraph.firstSessionLessonProvider
    }

    override fun onPurchaseRequested() {
        val analyticsGateway = viewModel.analyticsGateway
        val lesson = viewModel.firstSessionLesson
        // Lesson fields are read null-safely: with no lesson or item, Day falls back to an empty
        // string and the mapper receives a null course id.
        analyticsGateway.trackEvent(
            "click_popup_session_toPlaytime_close",
            mapOf(
                Pair<String, Any>("Day", lesson?.learningLessonItem?.helpCourseId ?: ""),
                Pair<String, Any>(
                    "content",
                    ContentNameMapper.toContentName(lesson?.learningLessonItem?.courseId)
                ),
            )
        )
        viewModel.popScreenInteractor.openScreen()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, keeping one registration per view instance.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The creator passed to the factory builds this screen's view model
        val viewModelFactory = ViewModelFactory({
            FirstSessionWellDoneViewModel(pushScreenInteractor, popScreenInteractor, unlockStepExecutor, analytics)
        })
        // Returns the stored instance if one exists, so the creator above runs only on first
        // creation.
        viewModel = ViewModelProvider(this, viewModelFactory)[FirstSessionWellDoneViewModel::class.java]
        viewBinding.button.setOnClickListener(WellDonePopupPlayListener(0, this))
        viewBinding.textView.setOnClickListener(WellDonePopupLaterListener(0, this))
        viewBinding.imageView.setOnClickListener(ClickDispatcher(0, this))
        lifecycle.addObserver(viewModel)
    }
}
