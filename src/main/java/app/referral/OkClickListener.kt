package app.referral

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** The OK button of a message dialog: closes the dialog's fragment. */
class OkClickListener(private val fragment: DialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.dismiss()
    }
}
