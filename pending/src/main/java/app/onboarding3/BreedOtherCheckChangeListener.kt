package app.onboarding3

import android.widget.CompoundButton
import com.weldalio.android.presentation.view.fragments.onboarding.BreedFragment

class BreedOtherCheckChangeListener(val fragment: BreedFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.apply {
            mixedChecked = isChecked
            // Mirror of the other listener: checking this clears dontKnowCheckBox, while
            // unchecking only updates mixedChecked.
            if (isChecked) {
                binding.dontKnowCheckBox.isChecked = false
                showHint()
            }
        }
    }
}
