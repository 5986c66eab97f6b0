/*
 * Builds the delete-account confirmation as a Material alert dialog. Its cancel and delete buttons
 * pass this fragment to listeners that act on its parent SettingsFragment.
 */
package app.referral

import android.app.Dialog
import android.os.Bundle
import com.weldalio.android.R
import androidx.fragment.app.DialogFragment

@Suppress("unused")
class DeleteAccountDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing 0 as the override theme leaves the builder on the theme it resolves from the
        // context.
        return com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), 0).apply {
            setTitle(R.string.delete_account_title)
            setMessage(R.string.delete_account_question)
            setNegativeButton(R.string.delete_account_cancel, CancelDeleteAccountListener(this@DeleteAccountDialogFragment))
            setPositiveButton(R.string.delete_account_delete, ConfirmDeleteAccountListener(this@DeleteAccountDialogFragment))
        }.create()
    }
}
