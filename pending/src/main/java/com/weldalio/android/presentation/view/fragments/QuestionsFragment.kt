package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.viewmodel.QuestionsViewModel
import di.NavigationComponent
import f5.Router
import base.BaseFragment
import app.base.ViewModelFactory
class QuestionsFragment : BaseFragment(R.layout.questions_fragment) {

    val viewBinding by viewBinding(ViewBindingFactory())

    private lateinit var router: Router
    private lateinit var viewModel: QuestionsViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // The router must be set here, before onViewCreated, because the view model factory
        // captures it. The !! throws if no NavigationComponent is available.
        router = (getComponent(NavigationComponent::class.java)!! as NavigationComponent).provideRouter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory({ QuestionsViewModel(router) }, { })
        // ViewModelProvider returns the existing QuestionsViewModel for this fragment if one was
        // already created. In that case the factory lambda is not called again.
        viewModel = ViewModelProvider(this, factory)[QuestionsViewModel::class.java]
        viewModel.questionClickEvent.observe(viewLifecycleOwner) { }
        viewModel.questionListLiveData.observe(viewLifecycleOwner) { }
        // Back navigation uses the same router that was passed to the view model.
        viewBinding.ivBack.setOnClickListener { router.back() }
    }
}
