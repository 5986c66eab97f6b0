package effects

import android.view.View
import extensions.applyPulseEffect

/** The Q special offer's button effects. */
object ViewEffects {
    /** The continue button pulses, as the other paywalls' continue buttons do. */
    fun pulse(view: View) = view.applyPulseEffect()
}
