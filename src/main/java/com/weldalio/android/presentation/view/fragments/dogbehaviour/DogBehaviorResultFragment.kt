/*
 * Shows the result of a dog behavior item, with a description, a close button and a button that
 * moves on. The result data is created lazily on its first read, which happens while the
 * description is being set. The view model then sends two things: whether the button is enabled,
 * and which element to open next. A non-null element opens the content screen, and a null one goes
 * back.
 */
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
import app.navigation.OnboardingStep
import app.ui.dogbehaviour.DogBehaviorContentScreenData
import app.ui.dogbehaviour.DogBehaviorResultConsumer
import app.ui.dogbehaviour.DogBehaviorResultProvider
import app.ui.dogbehaviour.DogBehaviorResultScreenData
import app.ui.dogbehaviour.ResultValueSupplier
import app.ui.dogbehaviour.SwitchingClickListener
import app.ui.dogbehaviour.ToggleActionHandler
import app.ui.dogbehaviour.DogBehaviorResultViewModel
import app.interactors.DogBehaviorInteractor
import app.base.ViewModelFactory

class DogBehaviorResultFragment :
    BaseScreenFragment(R.layout.dog_behavior_result_fragment) {

    lateinit var viewModel: DogBehaviorResultViewModel

    /**
     * Assigned in injectDependencies; it is lateinit, so reading it earlier throws.
     */
    lateinit var dogBehaviorInteractor: DogBehaviorInteractor

    private val viewBinding by viewBinding(DogBehaviorResultFragmentBinding::bind)
    /**
     * Computed once on first access and then cached; the cast throws ClassCastException if the
     * supplied value has another type.
     */
    val result by lazy {
        ResultValueSupplier(0, this)() as DogBehaviorResultScreenData
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The non-null assertion throws a NullPointerException if getComponent finds no AppGraph.
        dogBehaviorInteractor = getComponent(AppGraph::class.java)!!.dogBehaviorInteractor
    }

    /**
     * getIdentifier returns 0 when no string resource has the given name, and getString(0) then
     * throws Resources.NotFoundException, so resultString must match an existing string name.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result text is looked up by its string resource name
        viewBinding.tvDescription.setText(
            getString(
                resources
                    .getIdentifier(
                        result.resultItem.resultString,
                        "string",
                        requireContext().packageName,
                    )
            )
        )

        // Closing pops the back stack without waiting for the view model.
        viewBinding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // Whether this button can be clicked is controlled by the nextEnabledEvent observer below.
        viewBinding.btnAwesome.setOnClickListener(SwitchingClickListener(this, 0))

        // This is created after the listeners; the provider reuses an existing instance for this
        // fragment if there is one.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(DogBehaviorResultProvider(this), DogBehaviorResultConsumer())
        )[DogBehaviorResultViewModel::class.java]

        viewModel.elementClickEvent.observe(viewLifecycleOwner) { item ->
            // The last element of a level has no next one: back to the levels.
            item?.let { pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR_CONTENT, DogBehaviorContentScreenData(it)) }
                ?: ToggleActionHandler(this, 0).invoke(false)
        }
        // While the value is false, the disabled button ignores clicks.
        viewModel.nextEnabledEvent.observe(viewLifecycleOwner) { isEnabled ->
            viewBinding.btnAwesome.isEnabled = isEnabled
        }
    }
}
