/*
 * Positive-button handler of the delete-account dialog: with a SettingsFragment parent, it logs
 * the action and then runs DeleteAccountAcceptedCoroutine on the IO dispatcher in the view model's
 * scope.
 */
package app.referral

import android.content.DialogInterface
import app.viewmodel.DeleteAccountAcceptedCoroutine
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmDeleteAccountListener(val fragment: DeleteAccountDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        (fragment.parentFragment as? SettingsFragment)?.apply {
            viewModel.analyticsGateway.trackAction("delete_account")
            // The launch returns at once, so the click handler does not wait for the coroutine.
            viewModel.scope.launch(Dispatchers.IO) { viewModel.DeleteAccountAcceptedCoroutine() }
        }
    }
}
