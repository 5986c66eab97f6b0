package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogConditionFragmentBinding
import app.di.AppGraph
import app.zenbenix.DogConditionAnswerListener
import app.zenbenix.DogConditionViewModelProvider
import app.interactors.FeedingScheduleResolver
import app.listeners.BaseScreenFragment
import app.quizzes.ViewClickListener

class DogConditionTypeFragment : BaseScreenFragment(R.layout.dog_condition_fragment) {

    private val viewBinding: DogConditionFragmentBinding by viewBinding(DogConditionFragmentBinding::bind)
    /**
     * Falls back to an empty ConditionQuests when no "options" argument was passed.
     */
    val lazyOptions = lazy { arguments?.getParcelable<ConditionQuests>("options") ?: ConditionQuests() }
    private lateinit var component: FeedingScheduleResolver
    lateinit var viewModel: ConditionQuestionViewModel

    /**
     * -1 means no answer chosen; ViewGroup.getChildAt returns null for an out-of-range index, so
     * the restore step then checks nothing.
     */
    var selectedIndex = -1

    override fun injectDependencies() {
        super.injectDependencies()
        component = findComponent(AppGraph::class.java)!!.feedingScheduleResolver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, which also assigns viewModel before this can
        // run.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment, so the same instance survives view recreation.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(DogConditionViewModelProvider(this))
        )[ConditionQuestionViewModel::class.java]

        // Tied to the view lifecycle, so recreating the view never stacks observers.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        with(viewBinding) {
            // Restores the previously selected answer, if any
            (radioGroup.getChildAt(selectedIndex) as? RadioButton)?.isChecked = true
            val answerListener = DogConditionAnswerListener(this, this@DogConditionTypeFragment)
            radioButton1.setOnClickListener(answerListener)
            radioButton2.setOnClickListener(answerListener)
            radioButton3.setOnClickListener(answerListener)

            ivBack.setOnClickListener(ViewClickListener(this@DogConditionTypeFragment))
        }

        lifecycle.addObserver(viewModel)
    }

    private fun handleEvent(event: ConditionEvent) {
        when (event) {
            is RouteBack -> {

            }
            is FinishQuiz -> {
                // Only a finished quiz is saved; the other events do nothing here.
                component.saveConditionResult(event.result)
            }
            is Ignore -> {}
        }
    }
}
