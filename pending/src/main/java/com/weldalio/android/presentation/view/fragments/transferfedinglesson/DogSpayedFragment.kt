package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogSpayedFragmentBinding
import app.di.AppGraph
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory

class DogSpayedFragment : BaseScreenFragment(R.layout.dog_spayed_fragment) {

    private val viewBinding by viewBinding(DogSpayedFragmentBinding::bind)
    private val screenArgs by lazy { requireArguments() }
    var selectedIndex: Int = -1
    override fun injectDependencies() {
        super.injectDependencies()
        flowRouter =
            getComponent(AppGraph::class.java)!!.getFeedingScheduleResolver()
    }

    lateinit var viewModel: SterilizationQuestionViewModel
    private lateinit var flowRouter: FeedingScheduleResolver
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { SterilizationQuestionViewModel(screenArgs) }
        )[SterilizationQuestionViewModel::class.java]
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is SterilizationQuestionViewModel.Event.ProceedNext -> {
                    flowRouter.start(requireContext())
                }
            }
        }
        // Restore the previously selected answer, if any
        (viewBinding.radioGroup.getChildAt(selectedIndex) as? RadioButton)?.isChecked =
            true
        viewBinding.run {
            val answerClickListener = View.OnClickListener { button ->
                selectedIndex = radioGroup.indexOfChild(button)
                viewModel.processAnswer(requireContext(), radioGroup.checkedRadioButtonId)
            }
            radioButton1.setOnClickListener(answerClickListener)
            radioButton2.setOnClickListener(answerClickListener)
            ivBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        lifecycle.addObserver(viewModel)
    }
}
