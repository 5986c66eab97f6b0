/*
 * Shows a problems list in a vertical RecyclerView inflated from behavior_problems_fragment.
 * injectDependencies takes a KnowledgeUseCase from the AppGraph component into navigator.
 * onViewCreated then gets ZenmeNixViewModel through ViewModelProvider and subscribes callbacks to
 * its problemsLiveData and problemsEvents streams. The back button gets an
 * IntroCloseClickListener.
 */
package com.weldalio.android.presentation.view.fragments.zenmenix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewModelFactory
import app.zenmenix.ZenmeNixViewModel
import app.zenmenix.IntroCloseClickListener
import app.zenmenix.LoadDataConsumer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.BehaviorProblemsFragmentBinding
import app.di.AppGraph
import app.zenmenix.ProblemEventCallback
import app.interactors.KnowledgeUseCase
import app.listeners.BaseScreenFragment
import app.zenmenix.ProblemsListCallback
import okhttp3.internal.c_2

class ZenmeNixFragment : BaseScreenFragment(R.layout.behavior_problems_fragment) {
    val viewBinding by viewBinding(BehaviorProblemsFragmentBinding::bind)
    lateinit var viewModel: ZenmeNixViewModel

    lateinit var navigator: KnowledgeUseCase

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException when getComponent returns null, so the AppGraph
        // component must be reachable before injection runs.
        navigator = getComponent(AppGraph::class.java)!!.knowledgeUseCase
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.problemsList.layoutManager = LinearLayoutManager(requireContext())

        val factory = ViewModelFactory(c_2(this), LoadDataConsumer())

        viewModel = ViewModelProvider(this, factory)[ZenmeNixViewModel::class.java]

        // Observing with viewLifecycleOwner ties both subscriptions to the current view, so they
        // end when the view is destroyed and are not stacked when it is recreated.
        viewModel.problemsLiveData.observe(viewLifecycleOwner, ProblemsListCallback(2, this))
        viewModel.problemsEvents.observe(viewLifecycleOwner, ProblemEventCallback(1, this))

        viewBinding.ivBack.setOnClickListener(IntroCloseClickListener(this, 0))
    }
}
