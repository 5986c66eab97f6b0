/*
 * Shows a dog-age picker with months on the first wheel and years on the second, prefilled from
 * the stored birth date. onViewCreated gives each wheel its range and labels before setting
 * values, then hands taps to separate listener objects built with this fragment.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.view.View
import app.binding.NumberPickerBinding
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.CoursesAgeDialogClickListener
import app.onboarding3.AgeContinueListener
import app.ui.holders.AgeDialogClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import java.util.Date

class AgeFragment : BaseScreenFragment(R.layout.age_fragment) {
    private val viewBinding by viewBinding(NumberPickerBinding::bind)
    /**
     * Labels for the year wheel: 21 entries, one for each value in the 0..20 range set below.
     */
    private val yearValues = arrayOf<String?>(
        "0",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "10",
        "11",
        "12",
        "13",
        "14",
        "15",
        "16",
        "17",
        "18",
        "19",
        "20",
    )

    /**
     * Labels for the month wheel: 12 entries, matching values 0..11.
     */
    private val monthValues = arrayOf<String?>(
        "0",
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "10",
        "11",
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            valueText.text = AppUtils.underlineText(getString(R.string.dog_age_dont_know))

            firstPicker.minValue = 0
            firstPicker.maxValue = 11
            firstPicker.displayedValues = monthValues

            secondPicker.minValue = 0
            secondPicker.maxValue = 20
            secondPicker.displayedValues = yearValues
            // Wrapping is turned off only after the ranges are set, because changing a
            // NumberPicker's min or max recomputes its wrapping.
            firstPicker.wrapSelectorWheel = false
            secondPicker.wrapSelectorWheel = false
            if (prefs.getBirthDate() > 0) {
                val month = AppUtils.countMonthsBetween(Date(prefs.getBirthDate()), Date())
                // Splits the total months into whole years and a remainder. For example, 30 months
                // gives year 2 and month 30 - 24 = 6.
                val year = month / 12
                secondPicker.value = year
                firstPicker.value = month - year * 12
            } else {
                // With no stored birth date, the default is 5 months, and the year wheel stays at
                // its minimum of 0.
                firstPicker.value = 5
            }
            firstImage.setOnClickListener(AgeDialogClickListener(2, this@AgeFragment))
            valueText.setOnClickListener(CoursesAgeDialogClickListener(this@AgeFragment, 1))
            secondImage.setOnClickListener(AgeContinueListener(this@AgeFragment, this))
        }
    }
}
