/*
 * Dialog button handler that accepts a display name. If the trimmed text is long enough, it saves
 * the name, hides the keyboard, calls the fragment's sendComment and dismisses the dialog;
 * otherwise it only shows an error snackbar.
 */
package app.ixnevel

import android.content.DialogInterface
import android.widget.EditText
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment

class SubmitReplyClickListener(
    val editText: EditText,
    val fragment: IxneVelFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // At least two non-blank characters are required
        if (editText.text != null && editText.text!!.trim().length >= 2) {
            fragment.prefs.setName(editText.text!!.trim().toString())
            AppUtils.hideKeyboard(fragment.requireContext(), editText)
            fragment.sendComment()
            dialog.dismiss()
        } else {
            AppUtils.showSnackbar(
                fragment.requireView(),
                fragment.getString(R.string.lets_chat_error_name)
            )
        }
    }
}
