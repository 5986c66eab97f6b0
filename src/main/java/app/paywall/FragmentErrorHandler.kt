/*
 * Error callback routed by kind: kind 0 shows a fixed error snackbar on the purchase screen, kind
 * 1 shows the received string as a snackbar on the challenge description screen, and any other
 * kind only sets the tracker's I/O error flag.
 */
package app.paywall

import app.helpers.showSnackbar
import app.io.IoErrorTracker
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class FragmentErrorHandler(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).run {
                showSnackbar(requireView(), this@run.getString(R.string.selnodex_error))
            }
            1 -> (target as PaidChallengesDescriptionFragment).run {
                (p1 as String).also { showSnackbar(requireView(), it) }
            }
            else -> (target as IoErrorTracker).ioErrorOccurred = true
        }
    }
}
