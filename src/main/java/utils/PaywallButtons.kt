package utils

import android.view.View
import extensions.applyPulseEffect

/** The O paywall's continue button: it takes taps and pulses, as the other paywalls' do. */
fun setupContinue(button: View) = ViewUtils.setUpButton(button)

/** The onboarding P paywall's continue button pulses. */
fun View.enableAnimationButton() = applyPulseEffect()
