package app.whistle

import android.content.DialogInterface

/** Closes the sound dialog without keeping the choice. */
class CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
