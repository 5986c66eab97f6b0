package com.weldalio.android.presentation.view.fragments.dogbehaviour

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogBehaviorResultFragmentBinding
import app.di.AppGraph
import app.ui.dogbehaviour.DogBehaviorResultScreenData
import app.ui.dogbehaviour.DogBehaviorResultViewModel
import app.interactors.DogBehaviorInteractor
import app.base.ViewModelFactory

class DogBehaviorResultFragment :
    BaseScreenFragment(R.layout.dog_behavior_result_fragment) {

    lateinit var viewModel: DogBehaviorResultViewModel

    private lateinit var fragmentComponent: DogBehaviorInteractor

    private val viewBinding by viewBinding(DogBehaviorResultFragmentBinding::bind)
    /**
     * Lazy so the arguments are read only when first used. requireArguments throws if none were
     * set.
     */
    private val result by lazy {
        DogBehaviorResultScreenData.fromBundle(requireArguments())
    }

    override fun injectDependencies() {
        super.injectDependencies()
        fragmentComponent = getComponent(AppGraph::class.java)!!.mainInteractor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For the description below, itemId must name an existing string resource. getIdentifier
        // returns 0 for an unknown name, and getString then throws.
        super.onViewCreated(view, savedInstanceState)

        // The result text is looked up by its string resource name
        viewBinding.tvDescription.setText(
            getString(
                resources
                    .getIdentifier(
                        result.resultItem.itemId,
                        "string",
                        requireContext().packageName,
                    )
            )
        )

        viewBinding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // The listener reads viewModel only when clicked, which is after the assignment below has
        // run.
        viewBinding.btnAwesome.setOnClickListener {
            viewModel.onAwesomePressed()
        }

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({ DogBehaviorResultViewModel(result) }, {})
        )[DogBehaviorResultViewModel::class.java]

        viewModel.elementClickEvent.observe(viewLifecycleOwner) { item ->
            fragmentComponent.openNextResult(item)
        }
        // The button's enabled state comes only from this view model event.
        viewModel.nextEnabledEvent.observe(viewLifecycleOwner) { isEnabled ->
            viewBinding.btnAwesome.isEnabled = isEnabled
        }
    }
}
