/*
 * Screen shown after a first-session day is finished. onAttach pulls the router, progress tracker
 * and lesson use case from ParentComponent. onViewCreated builds the view model through a factory,
 * adds it as a lifecycle observer and makes the button navigate on. onAttach must run first,
 * because the factory lambda reads those lateinit fields.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.weldalio.android.R
import com.weldalio.android.databinding.FirstSessionDayCompletedFragmentBinding

import di.ParentComponent

import usecases.LessonUseCase
import usecases.ProgressTracker
import usecases.Router

import app.base.ViewModelFactory as ViewModelProviderFactory

class FirstSession2DayCompletedFragment :
    BaseFragment(R.layout.first_session_day_completed_fragment) {

    lateinit var router: Router
    lateinit var progressTracker: ProgressTracker
    lateinit var lessonUseCase: LessonUseCase

    override fun onAttach() {
        super.onAttach()
        // The !! throws if no ParentComponent can be found for this fragment.
        findComponent(ParentComponent::class.java)!!.apply {
            router = router()
            progressTracker = progressTracker()
            lessonUseCase = analytics()
        }
    }

    private val viewBinding by viewBinding(FirstSessionDayCompletedFragmentBinding::bind)

    lateinit var viewModel: FirstSession2DayCompletedViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda runs only when no view model of this class exists for the fragment yet; on
        // view recreation the stored instance is returned instead.
        val factory = ViewModelProviderFactory({
            FirstSession2DayCompletedViewModel(
                lessonRepository(),
                lessonUseCase,
                router,
                progressTracker,
                analyticsTracker()
            )
        }, { })
        viewModel = ViewModelProvider(this, factory).get(FirstSession2DayCompletedViewModel::class.java)
        // The fragment lifecycle outlives the view, so without the removal in onDestroyView each
        // view recreation would add the same model as an observer again.
        lifecycle.addObserver(viewModel)
        viewModel.completedTrigger.observe(viewLifecycleOwner) {
        }
        with(viewBinding) {
            button.setOnClickListener {
                router.navForwardFinnishFlow()
            }
        }
    }
}
