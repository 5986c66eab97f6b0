package ui

import android.view.View
import extensions.applyPulseEffect

/** The Q paywall's continue button pulses, as the other paywalls' continue buttons do. */
fun View.applyButtonEffect() = applyPulseEffect()
