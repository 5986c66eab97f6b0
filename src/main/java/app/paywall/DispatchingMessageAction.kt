/*
 * Implements a one-argument callback whose behaviour is fixed by kind at construction. Kind 0
 * reports a billing error on OnboardingTPurchaseFragment, and every other kind fills
 * PaidChallengesDescriptionFragment's button with bold text and a click listener. fragment and arg
 * are cast inside each branch, so a wrong pairing throws only when the callback is invoked.
 */
package app.paywall

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.core.view.isVisible

import app.challenges.ChallengeClickListener
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment

import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

/**
 * Message callbacks for several fragments, selected by kind.
 */
class DispatchingMessageAction(
    private val fragment: BaseScreenFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // OnboardingTPurchaseFragment: billing error
                val f = fragment as OnboardingTPurchaseFragment
                // A null arg falls back to the billing_problem string resource, while a non-String
                // arg throws.
                val message = (arg as String?) ?: f.getString(R.string.billing_problem)
                // The progress view is hidden before the snackbar shows, so the error is not shown
                // over a running progress view.
                f.binding.progressView.isVisible = false
                AppUtils.showSnackbar(f.requireView(), message)
            }
            else -> {
                // PaidChallengesDescriptionFragment: bold clickable description
                val f = fragment as PaidChallengesDescriptionFragment
                // This cast is non-nullable, so unlike kind 0 a null arg throws here.
                val text = arg as String
                val sb = SpannableStringBuilder().apply {
                    append(text)
                    // The bold span runs from 0 to the full appended length, so all of the text is
                    // bold; an empty string gets a zero-length span.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                f.viewBinding.button.text = sb
                // A ChallengeClickListener of kind 0 bound to this fragment is set on every call,
                // replacing any listener set earlier.
                f.viewBinding.button.setOnClickListener(ChallengeClickListener(0, f))
            }
        }
    }
}
