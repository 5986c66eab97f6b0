package app.onboarding3

import android.widget.CompoundButton
import com.weldalio.android.presentation.view.fragments.onboarding.BreedFragment

class BreedOtherCheckChangeListener(val fragment: BreedFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.apply {
            mixedChecked = isChecked
            // Mirror of the other listener: checking this clears the "don't know" radio, while
            // unchecking only updates mixedChecked.
            if (isChecked) {
                viewBinding.radioFirst.isChecked = false
                showHint()
            }
        }
    }
}
