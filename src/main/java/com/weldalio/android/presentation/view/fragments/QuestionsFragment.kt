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
import app.di.ServiceProvider
import app.repository2.QuestionRepository
import app.resource.ResourceErrorHandler
class QuestionsFragment : BaseFragment(R.layout.questions_fragment) {

    val viewBinding by viewBinding(ViewBindingFactory())

    private lateinit var router: Router
    private lateinit var viewModel: QuestionsViewModel
    private lateinit var questionRepository: QuestionRepository

    override fun injectDependencies() {
        super.injectDependencies()
        // The router and the repository must be set here, before onViewCreated, because the back
        // button and the view model factory capture them. The !! throws if no NavigationComponent
        // is available.
        router = (getComponent(NavigationComponent::class.java)!! as NavigationComponent).provideRouter()
        // The view model reads the questions from their own repository (questionCards.json).
        questionRepository = QuestionRepository(ResourceErrorHandler(getComponent(ServiceProvider::class.java)!!.resourceManager))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory({ QuestionsViewModel(questionRepository) }, { })
        // ViewModelProvider returns the existing QuestionsViewModel for this fragment if one was
        // already created. In that case the factory lambda is not called again.
        viewModel = ViewModelProvider(this, factory)[QuestionsViewModel::class.java]
        viewModel.questionClickEvent.observe(viewLifecycleOwner) { }
        viewModel.questionListLiveData.observe(viewLifecycleOwner) { }
        // Back navigation uses the router.
        viewBinding.ivBack.setOnClickListener { router.back() }
    }
}
