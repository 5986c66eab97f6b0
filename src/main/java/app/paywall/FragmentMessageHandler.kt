/*
 * Message callback routed by kind: kind 0 shows or hides the purchase screen's loading view from a
 * Boolean, and kind 1 shows a fixed billing snackbar and ignores its argument. Any other kind
 * treats the target as a rectangle and consumes pointer changes that fall inside it.
 */
package app.paywall

import android.view.View
import androidx.compose.ui.geometry.Rect as GestureRegion
import app.helpers.showSnackbar
import androidx.compose.ui.input.pointer.PointerInputChange as InputChange
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class FragmentMessageHandler(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).binding.loadingView.visibility =
                if (p1 as Boolean) View.VISIBLE else View.GONE
            1 -> (target as PaidChallengesDescriptionFragment).run {
                showSnackbar(requireView(), this@run.getString(R.string.billing_problem))
            }
            else -> {
                val region = target as GestureRegion
                val change = p1 as InputChange
                // Rect.contains counts points on the left and top edges as inside, but not points
                // on the right and bottom edges.
                if (region.contains(change.position)) {
                    change.consume()
                }
            }
        }
    }
}
