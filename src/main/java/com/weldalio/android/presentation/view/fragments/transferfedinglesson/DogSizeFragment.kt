/*
 * Shows a three-option size question, built the same way as the food-type screen.
 * SizeQuestionViewModel comes from the fragment's store, built from the screen data's
 * zenbeNixParams and analytics. Its events go to a UiCallback, radio clicks go to one shared
 * selection listener, and the back button goes to a multi-action listener. The chosen index is
 * kept in checkedIndex, read and written through selectedIndex, and re-checked whenever the view
 * is rebuilt.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import app.presentation.bindings.MultiActionClickListener
import app.presentation.bindings.RadioSelectionClickListener
import app.presentation.bindings.UiCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogSizeFragmentBinding
import app.base.ViewModelFactory
import app.zenbenix.KeyedZenbeNixCopy

class DogSizeFragment : BaseScreenFragment(R.layout.dog_size_fragment) {
    lateinit var viewModel: SizeQuestionViewModel

    private val viewBinding by viewBinding(DogSizeFragmentBinding::bind)
    /**
     * The cast throws ClassCastException if getScreenData() returns another type. It first runs
     * when value is read inside the view model factory.
     */
    val viewModelLazy = lazy { getScreenData() as KeyedZenbeNixCopy }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    private var checkedIndex = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lambda runs only when the store has no SizeQuestionViewModel yet, so later view
        // recreations reuse the existing instance.
        val factory = ViewModelFactory { SizeQuestionViewModel(viewModelLazy.value.zenbeNixParams, analytics) }

        viewModel =
            ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )[SizeQuestionViewModel::class.java]
        viewModel.events.observe(viewLifecycleOwner, UiCallback(4, this)::invoke)

        // Restore the previously selected option, if any
        (viewBinding.radioGroup.getChildAt(checkedIndex) as? RadioButton)?.apply {
            isChecked = true
        }

        // One listener instance handles all three radio buttons.
        val clickListener = RadioSelectionClickListener(viewBinding, this, 1)
        viewBinding.radioButton1.setOnClickListener(clickListener)
        viewBinding.radioButton2.setOnClickListener(clickListener)
        viewBinding.radioButton3.setOnClickListener(clickListener)
        viewBinding.ivBack.setOnClickListener(MultiActionClickListener(this, 3))
        // Paired with removeObserver in onDestroyView, so the view model observes the fragment
        // lifecycle only while a view exists.
        lifecycle.addObserver(viewModel)
    }

    // The picked option's index as the radio listener stores it
    var selectedIndex: Int
        get() = checkedIndex
        set(value) { checkedIndex = value }
}
