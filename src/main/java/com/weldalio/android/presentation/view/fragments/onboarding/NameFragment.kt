/*
 * Shows a single text field for the dog's name, pre-filled from prefs when a saved name is
 * present. The done button writes the field's text to prefs and then closes the screen through
 * popScreenInteractor, while the back button closes it without saving anything.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.R
import com.weldalio.android.databinding.NameFragmentBinding
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class NameFragment : BaseScreenFragment(R.layout.name_fragment) {

    private val viewBinding: NameFragmentBinding by viewBinding({ fragment: Fragment -> NameFragmentBinding.bind(fragment.requireView()) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            ivBack.setOnClickListener { popScreenInteractor.openScreen() }
            ivDone.setOnClickListener {
                // The text is stored exactly as typed, with no trimming and no empty check in this
                // method.
                prefs.setDogName(etName.text.toString())
                popScreenInteractor.openScreen()
            }
        }
        // Pre-fill the name that was saved earlier
        if (!TextUtils.isEmpty(prefs.getDogName())) {
            viewBinding.etName.setText(prefs.getDogName())
        }
    }

}
