/*
 * Shows a read-only dog fitness screen whose header changes with the home redesign flag: the older
 * title and back arrow, or a centred toolbar with its own close button.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import app.listeners.BaseScreenFragment
import app.listeners.DogFitnessBackListener
import app.listeners.DogFitnessDismissListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogFitnessReadFragmentBinding

class DogFitnessReadFragment : BaseScreenFragment(R.layout.dog_fitness_read_fragment) {

    val viewBinding by viewBinding(DogFitnessReadFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is read once; the title and back arrow show only when it is false, and the
        // centred toolbar only when it is true, so just one header is visible.
        val v2 = isHomeRedesignV2()
        viewBinding.title.visibility = if (v2) View.GONE else View.VISIBLE
        viewBinding.ivBack.visibility = if (v2) View.GONE else View.VISIBLE
        viewBinding.newToolbarCentered.visibility = if (!v2) View.GONE else View.VISIBLE

        // Both buttons get listeners even when hidden, so the visible one always works.
        viewBinding.ivBack.setOnClickListener(DogFitnessBackListener(this))
        viewBinding.ivCloseV2.setOnClickListener(DogFitnessDismissListener(this))
    }
}
