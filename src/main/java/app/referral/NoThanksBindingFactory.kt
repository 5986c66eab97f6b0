/*
 * Builds a FourTextBinding by looking up tvCancel, tvContent, tvExpensive, tvNoThanks and tvOther
 * in that order; each step first stores its id in missingId, so a failed lookup throws with that
 * view's name.
 */
package app.referral

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.FourTextBinding
import com.weldalio.android.R
import binding.ViewFinder

internal class NoThanksBindingFactory : (Fragment) -> FourTextBinding {

    override fun invoke(fragment: Fragment): FourTextBinding {
        val view = fragment.requireView()

        var missingId = R.id.tvCancel
        val firstText = ViewFinder.findChildViewById(R.id.tvCancel, view) as TextView?
        if (firstText != null) {
            missingId = R.id.tvContent
            val secondText = ViewFinder.findChildViewById(R.id.tvContent, view) as TextView?
            if (secondText != null) {
                missingId = R.id.tvExpensive
                val thirdText = ViewFinder.findChildViewById(R.id.tvExpensive, view) as TextView?
                if (thirdText != null) {
                    missingId = R.id.tvNoThanks
                    // tvNoThanks must exist but is not kept in the binding; if it is absent, the
                    // factory still throws.
                    if (ViewFinder.findChildViewById(R.id.tvNoThanks, view) as TextView? != null) {
                        missingId = R.id.tvOther
                        val fourthText = ViewFinder.findChildViewById(R.id.tvOther, view) as TextView?
                        if (fourthText != null) {
                            // The layout's root must be a LinearLayout.
                            view as LinearLayout
                            // firstText to fourthText map to tvCancel, tvContent, tvExpensive and
                            // tvOther.
                            return FourTextBinding(firstText, secondText, thirdText, fourthText)
                        }
                    }
                }
            }
        }
        // Example: if tvCancel and tvContent are found but tvExpensive is missing, missingId stays
        // at tvExpensive and the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
