/*
 * Shows a quiz result screen by building a QuizzesResultViewModel from the screen arguments, the
 * injected quiz repository holder and the base fragment's interactors and analytics, then copying
 * its four LiveData texts into the layout. The close icon and the finish button hand their clicks
 * to listener objects, and a purchase request reuses the close listener. injectDependencies must
 * run before onViewCreated, because the ViewModel factory force-unwraps injectedComponent.
 */
package com.weldalio.android.presentation.view.fragments.quizzes

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.AppGraph
import app.interactors.QuizRepositoryHolder
import app.listeners.BaseScreenFragment
import app.quizzes.ArgumentProvider
import app.quizzes.CloseClickListener
import app.quizzes.QuizResultScreenData
import app.quizzes.QuizzesResultViewModel
import app.quizzes.ViewClickListener
import com.weldalio.android.R
import com.weldalio.android.databinding.QuizzesResultFragmentBinding

class QuizzesResultFragment : BaseScreenFragment(R.layout.quizzes_result_fragment) {
    val viewBinding by viewBinding(QuizzesResultFragmentBinding::bind)
    lateinit var viewModel: QuizzesResultViewModel

    private var injectedComponent: QuizRepositoryHolder? = null

    override fun injectDependencies() {
        super.injectDependencies()
        // The component lookup is force-unwrapped, so a missing AppGraph component throws here.
        injectedComponent = getComponent(AppGraph::class.java)!!.quizRepositoryHolder
    }

    /**
     * Lazy, so it is first read inside the factory lambda; the cast throws if the provided value
     * is not QuizResultScreenData.
     */
    private val args by lazy { ArgumentProvider(this, 0)() as QuizResultScreenData }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory lambda runs only when this fragment's ViewModelStore holds no
        // QuizzesResultViewModel yet, so a recreated view reuses the existing instance.
        viewModel = ViewModelProvider(this, ViewModelFactory {
            QuizzesResultViewModel(args, injectedComponent!!, popScreenInteractor, dialogInteractor, analytics)
        })[QuizzesResultViewModel::class.java]
        viewBinding.ivClose.setOnClickListener(CloseClickListener(this@QuizzesResultFragment))
        viewBinding.btnFinish.setOnClickListener(ViewClickListener(this@QuizzesResultFragment, 0))
        // Observers bound to viewLifecycleOwner stop delivering once the view is destroyed, so
        // viewBinding is not touched after that.
        viewModel.level.observe(viewLifecycleOwner) { viewBinding.tvLevel.text = it }
        viewModel.progress.observe(viewLifecycleOwner) { viewBinding.tvProgress.text = it }
        viewModel.description.observe(viewLifecycleOwner) { viewBinding.tvDescription.text = it }
        viewModel.title.observe(viewLifecycleOwner) { viewBinding.tvTitle.text = it }
        lifecycle.addObserver(viewModel)
    }

    override fun onPurchaseRequested() {
        CloseClickListener(this).onClick(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver call in onViewCreated, so each created view registers the
        // ViewModel only once.
        lifecycle.removeObserver(viewModel)
    }
}
