/*
 * Lists lessons from TestContentViewModel and, when a lesson reports saved progress, opens that
 * lesson's screen. injectDependencies must run first, because the view model factory in
 * onViewCreated needs navigator and the adapter needs prefs. onViewCreated wires the lessons and
 * loading observers, and onResume starts a fresh load each time the screen returns. Of the
 * LessonCompletionListener callbacks, only onLessonProgressSaved acts.
 */
package com.weldalio.android.presentation.view.fragments

import app.adapter.LessonAdapter4
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.TestContentFragmentBinding
import com.weldalio.android.models.domain.LessonItem
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.TestContentHolder
import app.lessondetail.LessonDetailScreenData
import app.listener.LessonCompletionListener
import app.solvinix.SolviNixScreenData
import app.navigation.OnboardingStep
import app.listeners.BaseScreenFragment
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.presentation.viewmodel.TestContentViewModel

class TestContentFragment :
    BaseScreenFragment(R.layout.test_content_fragment), LessonCompletionListener {

    lateinit var navigator: TestContentHolder

    lateinit var viewModel: TestContentViewModel
    val viewBinding: TestContentFragmentBinding by viewBinding(TestContentFragmentBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        getComponent(AppGraph::class.java)!!.testContentHolder.also { navigator = it }
        getComponent(ServiceProvider::class.java)!!.preferences.also { prefs = it }
    }

    override fun onResume() {
        super.onResume()
        // Turning loading on before the request shows the progress indicator through the loading
        // observer until the view model clears it; viewModel is already set because onViewCreated
        // runs before onResume.
        viewModel.loading.value = true
        viewModel.loadTestContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { TestContentViewModel(navigator) }
        )[TestContentViewModel::class.java]

        // Each emission builds a new LessonAdapter4 with this fragment as its listener and swaps
        // it in, so the whole list is replaced rather than diffed.
        viewModel.lessons.observe(viewLifecycleOwner) { items ->
            viewBinding.content.adapter = LessonAdapter4(0, 0, this, prefs, null).apply { updateItems(items) }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.progress.isVisible = isLoading
        }

        // Both the back arrow and the close icon go through the activity's back dispatcher, so
        // they act like the system back button.
        viewBinding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.ivCloseV2.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The onboarding flow shows the centered toolbar instead of the regular title bar
        val onboarding = prefs.isFirstOnboarding
        viewBinding.title.isVisible = !onboarding
        viewBinding.ivBack.isVisible = !onboarding
        viewBinding.newToolbarCentered.isVisible = onboarding
    }

    /**
     * This and the other empty callbacks are required by LessonCompletionListener but do nothing
     * here.
     */
    override fun onLessonCompleteShown() {
    }

    override fun onLessonReset() {
    }

    override fun onLessonNext() {
    }

    override fun onLessonProgressSaved(lessonItem: LessonItem, courseId: Int, dayId: Int, num: Int) {
        // The list's layout state goes onto the view model, which outlives this view, before
        // leaving for the lesson screen.
        viewModel.savedState = viewBinding.content.saveLayoutState("newState")
        // A lesson with no steps opens LESSON_DETAIL, and one with steps opens NARRATIVE_DETAIL
        // with SolviNixScreenData; both mark the source as "Testing" and pass dayId on as the
        // topic id.
        if (lessonItem.steps.isEmpty()) {
            val data = LessonDetailScreenData(
                lessonItem = lessonItem,
                courseId = courseId,
                topicId = dayId,
                source = "Testing"
            )
            pushScreenInteractor.openScreen(OnboardingStep.LESSON_DETAIL, data)
        } else {
            val data = SolviNixScreenData(
                "SolviNixScreenData",
                lessonItem,
                courseId,
                dayId,
                "Testing",
                0,
                null
            )
            pushScreenInteractor.openScreen(OnboardingStep.NARRATIVE_DETAIL, data)
        }
    }

    override fun onLessonError() {
    }

    override fun onProgressChanged(percent: Int, num: Int) {
    }

    override fun onLessonRetry() {
    }
}
