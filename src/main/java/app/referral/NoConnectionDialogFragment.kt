/*
 * Dialog fragment that shows a Material alert with the no-connection message and a single OK
 * button, whose click is handled by an OkClickListener given this fragment.
 */
package app.referral

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.weldalio.android.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class NoConnectionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext(), 0).run {
            setMessage(R.string.no_connection)
            setPositiveButton(R.string.btn_ok, OkClickListener(this@NoConnectionDialogFragment))
            create()
        }
}
