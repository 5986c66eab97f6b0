/*
 * Shows the breed question with two radio options and a tappable label. The ticked option and the
 * label text are restored from the stored breed type and name. onViewCreated picks one of four
 * states from these values, then attaches click and check-change listeners, each built with this
 * fragment.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.RadioOptionBinding
import app.challenges.ChallengeOptionClickListener
import app.challenges.FragmentClickListener
import app.listeners.BaseScreenFragment
import app.onboarding3.BreedCheckChangeListener
import app.onboarding3.BreedOtherCheckChangeListener
import app.paywall.ActionClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R

class BreedFragment : BaseScreenFragment(R.layout.breed_fragment) {
    val viewBinding by viewBinding(RadioOptionBinding::bind)
    var mixedChecked = false
    var dontKnowChecked = false
    /**
     * The "empty" marker means nothing has been loaded yet. The first onViewCreated replaces it
     * with the stored name, which may be null. Later view recreations keep whatever value it then
     * holds.
     */
    var selectedBreed: String? = "empty"

    /**
     * Puts the hint text and hint style on the label. It is used when no breed name is stored.
     */
    fun showHint() {
        with(viewBinding) {
            label.setTextAppearance(R.style.TextAppearance_WeldaLio_Headline4_Black30)
            label.text = getString(R.string.dog_breed_hint)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            if (selectedBreed == "empty") {
                selectedBreed = prefs.getBreedName()
            }
            // Type 0 with no name is the don't-know state, and type 2 with no name is the mixed
            // state. Type 1 always shows the stored name. Any other combination, such as type 0
            // with a name, falls to the last branch.
            if (prefs.getBreedType() == 0 && prefs.getBreedName() == null) {
                dontKnowChecked = true
                radioFirst.isChecked = dontKnowChecked
                radioSecond.isChecked = mixedChecked
            } else if (prefs.getBreedType() == 1) {
                radioFirst.isChecked = false
                radioSecond.isChecked = false

                label.text = prefs.getBreedName()
                label.setTextAppearance(R.style.TextAppearance_WeldaLio_Headline5_Black)
            } else if (prefs.getBreedType() == 2 && prefs.getBreedName() == null) {
                // radioFirst keeps the current dontKnowChecked value rather than being forced off.
                radioFirst.isChecked = dontKnowChecked
                mixedChecked = true
                radioSecond.isChecked = mixedChecked
            } else {
                radioFirst.isChecked = false
                radioSecond.isChecked = false

                mixedChecked = false
                dontKnowChecked = false
                if (!TextUtils.isEmpty(prefs.getBreedName())) {
                    label.text = prefs.getBreedName()
                    label.setTextAppearance(R.style.TextAppearance_WeldaLio_Headline5_Black)
                } else {
                    showHint()
                }
            }

            icon.setOnClickListener(ActionClickListener(4, this@BreedFragment))
            image.setOnClickListener(FragmentClickListener(3, this@BreedFragment))
            label.setOnClickListener(ChallengeOptionClickListener(this@BreedFragment, 2))
            // Check listeners are attached only after the initial isChecked values are set, so
            // restoring the state does not fire them.
            radioFirst.setOnCheckedChangeListener(BreedCheckChangeListener(this@BreedFragment))
            radioSecond.setOnCheckedChangeListener(BreedOtherCheckChangeListener(this@BreedFragment))
        }
    }
}
