/*
 * Sets up the language screen: click listeners go on the ivBack, ivCloseV2 and tvInstruction
 * views, the instruction text is underlined, and the header variant is chosen from the home
 * redesign flag.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.LanguageFragmentBinding
import app.helpers.underlineText
import app.ui.holders.LanguageButtonListener
import listeners.LanguageItemClickListener
import listeners.LanguageSaveClickListener
import app.listeners.BaseScreenFragment

class LanguageFragment : BaseScreenFragment(R.layout.language_fragment) {
    val supportUrl = "https://support.google.com/accounts/answer/32047?co=GENIE.Platform%3DAndroid"
    private val viewBinding: LanguageFragmentBinding by viewBinding(LanguageFragmentBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivBack.setOnClickListener(LanguageButtonListener(1, this@LanguageFragment))
        viewBinding.ivCloseV2.setOnClickListener(LanguageItemClickListener(this@LanguageFragment, 1))
        viewBinding.tvInstruction.setOnClickListener(LanguageSaveClickListener(this@LanguageFragment, 1))
        // The string resource is passed through underlineText before display, so the instruction
        // reads as underlined text, which fits a view that also has a click listener.
        viewBinding.tvInstruction.text = underlineText(getString(R.string.language_instruction))
        // The redesigned home screen uses the centered toolbar instead of the back button
        val isRedesign = isHomeRedesignV2()
        // title and ivBack are always shown or hidden together and newToolbarCentered takes the
        // opposite state, so exactly one header variant is visible; when isHomeRedesignV2 returns
        // true, only newToolbarCentered is shown.
        viewBinding.apply {
            title.isVisible = !isRedesign
            ivBack.isVisible = !isRedesign
            newToolbarCentered.isVisible = isRedesign
        }
    }
}
