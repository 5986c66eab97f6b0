package app.ixnevel

import android.content.DialogInterface

/** The delete-reply dialog's cancel button: closes the dialog and deletes nothing. */
class CancelDeleteClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
