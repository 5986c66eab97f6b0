package com.weldalio.android.presentation.view.fragments.quizzes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.callbacks.ViewBindingConfig
import app.delegates.ViewBindingDelegates
import app.interactors.ScreenNavigator
import app.listeners.BaseScreenFragment
import app.providers.QuizzesStartArgumentProvider
import app.quizzes.ActionClickListener
import app.quizzes.ImageStepHandler
import app.quizzes.QuizzesNarrativeUpdater
import app.quizzes.QuizzesStartBackClickListener
import app.quizzes.QuizzesStartProvider
import app.quizzes.QuizzesStartTitleSetter
import app.quizzes.QuizzesStartViewModel
import com.weldalio.android.R
import com.weldalio.android.databinding.QuizzesStartFragmentBinding

class QuizzesStartFragment : BaseScreenFragment(R.layout.quizzes_start_fragment) {
    private val viewBinding by ViewBindingDelegates.viewBindingFragment(
        this,
        { fragment: Fragment -> QuizzesStartFragmentBinding.bind(fragment.requireView()) },
        ViewBindingConfig.EMPTY_CALLBACK
    )
    lateinit var viewModel: QuizzesStartViewModel

    private val args by lazy(QuizzesStartArgumentProvider(1, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment-scoped: the same view model survives view recreation, and the factory is used
        // only when none exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory(QuizzesStartProvider(this)))[QuizzesStartViewModel::class.java]
        viewBinding.ivBack.setOnClickListener(QuizzesStartBackClickListener(this@QuizzesStartFragment))
        viewBinding.btnStart.setOnClickListener(ActionClickListener(this@QuizzesStartFragment, 0))
        viewModel.title.observe(viewLifecycleOwner, QuizzesStartTitleSetter(this@QuizzesStartFragment))
        // These observers are bound to viewLifecycleOwner, so they are detached when the view is
        // destroyed rather than when the fragment is.
        viewModel.subtitle.observe(viewLifecycleOwner, QuizzesNarrativeUpdater(0, this@QuizzesStartFragment))
        viewModel.imageUrl.observe(viewLifecycleOwner, ImageStepHandler(0, this@QuizzesStartFragment))
        // This is paired with removeObserver in onDestroyView, so the view model follows the
        // fragment lifecycle only while a view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onPurchaseRequested() {
        // viewModel is lateinit, so this throws if invoked before onViewCreated.
        viewModel.analyticsGateway.trackEvent("click_back_quiz_description")
        ScreenNavigator.popScreen(viewModel.popScreenInteractor, null, 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
