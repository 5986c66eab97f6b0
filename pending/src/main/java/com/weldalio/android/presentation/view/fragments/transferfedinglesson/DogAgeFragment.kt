package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogAgeFragmentBinding
import app.di.AppGraph
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory

class DogAgeFragment : BaseScreenFragment(R.layout.dog_age_fragment) {

    private val viewBinding: DogAgeFragmentBinding by viewBinding(DogAgeFragmentBinding::bind)

    private lateinit var feedingResolver: FeedingScheduleResolver

    /**
     * Lazy, so requireArguments runs on first use rather than at construction, when arguments may
     * not be set yet.
     */
    private val lessonArguments: Bundle by lazy { requireArguments() }

    lateinit var viewModel: FeedingCalcViewModel

    // Index of the checked age option inside the radio group, -1 while nothing is chosen
    private var checkedIndex: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                // This factory runs inside onViewCreated, so injectDependencies must have set
                // feedingResolver first or the lateinit read throws.
                FeedingCalcViewModel(feedingResolver)
            },
        )[FeedingCalcViewModel::class.java]
        viewModel.events.observe(viewLifecycleOwner) { triggerEvent ->
            when (triggerEvent) {

            }
        }

        // getChildAt returns null for -1, so nothing is checked before a choice; later, the stored
        // choice is re-checked when the view is recreated.
        viewBinding.radioGroup.getChildAt(checkedIndex)?.let {
            (it as? RadioButton)?.isChecked = true
        }

        val binding = viewBinding
        View.OnClickListener { clickedView ->
            checkedIndex = binding.radioGroup.indexOfChild(clickedView)
            viewModel.onAgeSelected(checkedIndex)
        }.also { listener ->
            binding.radioButton1.setOnClickListener(listener)
            binding.radioButton2.setOnClickListener(listener)
            binding.radioButton3.setOnClickListener(listener)
        }

        binding.ivBack.setOnClickListener {
            closeScreen()
        }
        lifecycle.addObserver(viewModel)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Throws if no AppGraph component is found.
        feedingResolver = getComponent(AppGraph::class.java)!!.resolver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
