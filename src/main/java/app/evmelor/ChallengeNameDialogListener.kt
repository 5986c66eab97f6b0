package app.evmelor

import android.content.DialogInterface
import android.widget.EditText
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment

class ChallengeNameDialogListener(
    val input: EditText,
    val fragment: EvmeLorFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // A name that trims to fewer than two characters only shows a snackbar; nothing is saved
        // or submitted.
        if (input.text == null || input.text.trim().length < 2) {
            AppUtils.showSnackbar(
                fragment.requireView(),
                fragment.getString(R.string.lets_chat_error_name)
            )
            return
        }
        // The name is stored in prefs.getName(), which addPost later sends with the comment.
        fragment.prefs.setName(input.text.trim().toString())
        fragment.viewBinding.tvName.text = fragment.prefs.getName()
        AppUtils.hideKeyboard(fragment.requireContext(), input)
        // This runs after the name is saved, because addPost requires it to be non-null.
        fragment.submitPost()
        dialog.dismiss()
    }
}
