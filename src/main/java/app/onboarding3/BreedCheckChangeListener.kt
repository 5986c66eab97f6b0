package app.onboarding3

import android.widget.CompoundButton
import com.weldalio.android.presentation.view.fragments.onboarding.BreedFragment

class BreedCheckChangeListener(val fragment: BreedFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.apply {
            dontKnowChecked = isChecked
            // The two boxes exclude each other: checking this one unchecks the mixed radio, while
            // unchecking changes nothing else.
            if (isChecked) {
                viewBinding.radioSecond.isChecked = false
                showHint()
            }
        }

    }
}
