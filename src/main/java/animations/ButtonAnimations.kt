package animations

import android.view.View
import extensions.applyPulseEffect

/** A paywall's continue button pulses, as applyPulseEffect does. */
fun View.applyButtonAnimation() = applyPulseEffect()
