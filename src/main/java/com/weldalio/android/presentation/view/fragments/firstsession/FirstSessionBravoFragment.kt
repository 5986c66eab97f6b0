/*
 * Shows the Bravo step of the first session. onViewCreated gets a BravoViewModel from the
 * fragment's own store, sets click listeners on three bound views and registers the view model as
 * a lifecycle observer. onDestroyView removes that observer again. onPurchaseRequested reads the
 * view model, so it only works after onViewCreated has run; it logs an analytics event and then
 * opens a screen through the view model.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import app.di.AppGraph
import app.presentation.bindings.MultiActionClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.interactors.UnlockStepExecutor
import com.weldalio.android.R
import android.os.Bundle
import android.view.View
import app.base.ViewModelFactory
import app.firstsession.BravoViewModel
import app.firstsession.BravoViewModelFactory
import app.firstsession.ContentNameMapper
import app.firstsession.DialogClickListener
import app.firstsession.PopupClickListener
import app.listeners.BaseScreenFragment
import app.binding.ButtonImageTextBinding as ButtonImageTextAltBinding
import androidx.lifecycle.ViewModelProvider

class FirstSessionBravoFragment : BaseScreenFragment(R.layout.first_session_bravo_fragment) {

    /**
     * The delegate binds from the fragment's root view, so the binding can only be used between
     * onViewCreated and onDestroyView.
     */
    private val viewBinding: ButtonImageTextAltBinding by viewBinding(ButtonImageTextAltBinding::bind)

    lateinit var viewModel: BravoViewModel
    lateinit var unlockStepExecutor: UnlockStepExecutor

    override fun injectDependencies() {
        super.injectDependencies()

        val appGraph = getComponent(AppGraph::class.java)!!

        unlockStepExecutor = appGraph.firstSessionLessonProvider
    }

    override fun onPurchaseRequested() {
        // The safe calls let the event be sent even when the lesson or its item is missing, with
        // the fallback used as the Day value.
        val id = viewModel.firstSessionLesson?.learningLessonItem?.helpCourseId ?: ""
        viewModel.analyticsGateway.trackEvent(
            "click_popup_session_toTraining_close",
            mapOf(
                "Day" to id,
                "content" to ContentNameMapper.toContentName(viewModel.firstSessionLesson?.learningLessonItem?.courseId)
            )
        )
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the addObserver in onViewCreated, because the view model stays in
        // viewModelStore and outlives each view.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider looks up the view model by class in this fragment's store, so the factory
        // only runs when no BravoViewModel is stored yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                BravoViewModelFactory(this)
            ),
            defaultViewModelCreationExtras
        )[BravoViewModel::class.java]

        viewBinding.button.setOnClickListener(PopupClickListener(this, 0))
        viewBinding.textView.setOnClickListener(MultiActionClickListener(this, 1))
        viewBinding.imageView.setOnClickListener(DialogClickListener(this, 0))
        lifecycle.addObserver(viewModel)
    }
}
