package utils

import android.view.View
import extensions.applyPulseEffect

/** The paywall buttons' set-up as the special offers of other versions call it. */
object ViewUtils {
    /** The continue button takes taps and pulses, as the other paywalls' continue buttons do. */
    fun setUpButton(button: View) {
        button.isEnabled = true
        button.applyPulseEffect()
    }
}
