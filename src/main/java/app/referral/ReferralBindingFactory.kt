/*
 * Creates an InviteDialogBinding by binding the fragment's current view; requireView throws if it
 * runs before the view exists.
 */
package app.referral

import androidx.fragment.app.Fragment
import app.binding.InviteDialogBinding

internal class ReferralBindingFactory : (Fragment) -> InviteDialogBinding {

    override fun invoke(fragment: Fragment): InviteDialogBinding {
        val view = fragment.requireView()
        val binding = InviteDialogBinding.bind(view)

        return binding
    }
}
