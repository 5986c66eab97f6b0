/*
 * Negative-button handler of the delete-account dialog: it logs the cancel action when the
 * dialog's parent is a SettingsFragment, and otherwise does nothing.
 */
package app.referral

import android.content.DialogInterface
import com.weldalio.android.presentation.view.fragments.SettingsFragment

class CancelDeleteAccountListener(val fragment: DeleteAccountDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        (fragment.parentFragment as? SettingsFragment)?.apply {
            viewModel.analyticsGateway.trackAction("cancel_delete_account")
        }
    }
}
