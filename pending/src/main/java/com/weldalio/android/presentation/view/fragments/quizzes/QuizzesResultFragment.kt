package com.weldalio.android.presentation.view.fragments.quizzes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.callbacks.ViewBindingConfig
import app.delegates.ViewBindingDelegates
import app.di.AppGraph
import app.factories.ResultViewModelCreator
import app.interactors.QuizRepositoryHolder
import app.listeners.BaseScreenFragment
import app.quizzes.ArgumentProvider
import app.quizzes.CloseClickListener
import app.quizzes.CloseCoroutine
import app.quizzes.LevelObserver
import app.quizzes.ProgressObserver
import app.quizzes.QuizzesResultViewModel
import app.quizzes.ViewClickListener
import app.renderers.DescriptionObserver
import app.renderers.TitleObserver
import com.weldalio.android.R
import com.weldalio.android.databinding.QuizzesResultFragmentBinding

class QuizzesResultFragment : BaseScreenFragment(R.layout.quizzes_result_fragment) {
    private val viewBinding by ViewBindingDelegates.viewBindingFragment(
        this,
        { fragment: Fragment -> QuizzesResultFragmentBinding.bind(fragment.requireView()) },
        ViewBindingConfig.EMPTY_CALLBACK
    )
    lateinit var viewModel: QuizzesResultViewModel

    private var injectedComponent: QuizRepositoryHolder? = null

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! makes a missing AppGraph component fail here with an exception instead of leaving
        // injectedComponent null.
        injectedComponent = findComponent(AppGraph::class.java)!!.provideTrainingRepository()
    }

    private val args by lazy(ArgumentProvider(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment-scoped, so view recreation returns the existing view model and the factory is
        // used only when none exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory(ResultViewModelCreator(1, this)))[QuizzesResultViewModel::class.java]
        viewBinding.ivClose.setOnClickListener(CloseClickListener(this@QuizzesResultFragment))
        viewBinding.btnFinish.setOnClickListener(ViewClickListener(this@QuizzesResultFragment, 0))
        // These observers are bound to viewLifecycleOwner, so they detach with the view.
        viewModel.level.observe(viewLifecycleOwner, LevelObserver(this@QuizzesResultFragment, 0))
        viewModel.progress.observe(viewLifecycleOwner, ProgressObserver(this@QuizzesResultFragment, 0))
        viewModel.description.observe(viewLifecycleOwner, DescriptionObserver(1, this@QuizzesResultFragment))
        viewModel.title.observe(viewLifecycleOwner, TitleObserver(1, this@QuizzesResultFragment))
        // This registers on the fragment lifecycle, not the view's, so onDestroyView must remove
        // it to keep it paired with this call.
        lifecycle.addObserver(viewModel)
    }

    override fun onPurchaseRequested() {
        // viewModel is lateinit, so this throws if called before onViewCreated has run.
        viewModel.doWork(CloseCoroutine(viewModel, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
