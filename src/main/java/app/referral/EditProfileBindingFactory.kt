/*
 * Builds a TwoTextBinding from a fragment's view by looking up tvCancel, then tvEditProfile;
 * missingId holds the id of the lookup in progress so the exception names whichever view was
 * absent.
 */
package app.referral

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.TwoTextBinding
import com.weldalio.android.R
import binding.ViewFinder

internal class EditProfileBindingFactory : (Fragment) -> TwoTextBinding {

    override fun invoke(fragment: Fragment): TwoTextBinding {
        val view = fragment.requireView()

        var missingId = R.id.tvCancel
        val firstText = ViewFinder.findChildViewById(R.id.tvCancel, view) as TextView?
        if (firstText != null) {
            missingId = R.id.tvEditProfile
            val secondText = ViewFinder.findChildViewById(R.id.tvEditProfile, view) as TextView?
            if (secondText != null) {
                // The layout's root must be a ConstraintLayout.
                return TwoTextBinding(view as ConstraintLayout, firstText, secondText)
            }
        }
        // Reached only when a lookup returns null; for example, tvCancel found but tvEditProfile
        // absent gives a message naming tvEditProfile.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
