/*
 * Shows the screen for a finished first-session day and passes the completion button press to
 * FirstSessionDayCompletedViewModel. injectDependencies fills the lateinit fields from AppGraph
 * and from MainActivity's activityComponent. The view model factory reads those fields, so they
 * must be set before onViewCreated runs. While the view exists, the view model observes the
 * fragment lifecycle, and each value of its finishEvent is passed to FragmentInvokeHandler.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.FirstSessionDayCompletedFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.interactors.FirstSessionLessonInteractor
import app.interactors.FirstSessionStateInteractor
import app.interactors.UnlockStepExecutor
import app.base.ViewModelFactory
import app.analytics.EventListener as ImageLoader
import app.presentation.bindings.FragmentInvokeHandler
import app.firstsession.FirstSessionDayCompletedViewModel

class FirstSessionDayCompletedFragment :
    BaseScreenFragment(R.layout.first_session_day_completed_fragment) {
    val viewBinding: FirstSessionDayCompletedFragmentBinding by viewBinding(FirstSessionDayCompletedFragmentBinding::bind)
    lateinit var viewModel: FirstSessionDayCompletedViewModel
    lateinit var navigator: FirstSessionLessonInteractor
    lateinit var stateInteractor: FirstSessionStateInteractor
    lateinit var dataRepository: UnlockStepExecutor
    lateinit var imageLoader: ImageLoader

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no AppGraph component can be found.
        val appGraph = getComponent(AppGraph::class.java)!!
        navigator = appGraph.firstSessionLessonInteractor
        stateInteractor = appGraph.firstSessionStateInteractor
        dataRepository = appGraph.firstSessionLessonProvider
        // The cast throws a ClassCastException if the hosting activity is not a MainActivity.
        imageLoader = (requireActivity() as MainActivity).activityComponent.imageLoaderProvider.get()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver call in onViewCreated, so the view model stops getting fragment
        // lifecycle callbacks once the view is gone.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keeps the instance in this fragment's store, so the factory lambda
        // only runs when no view model exists yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                {
                    FirstSessionDayCompletedViewModel(popScreenInteractor, dataRepository, navigator, stateInteractor, analytics, imageLoader)
                },
                {
                }
            )
        )[FirstSessionDayCompletedViewModel::class.java]
        lifecycle.addObserver(viewModel)

        // Using viewLifecycleOwner stops these events from arriving after the view is destroyed.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            FragmentInvokeHandler(1, this)(it)
        }

        viewBinding.btnComplete.setOnClickListener {
            viewModel.finishProcess()
        }
    }
}
