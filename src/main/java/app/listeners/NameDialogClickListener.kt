package app.listeners

import android.content.DialogInterface
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import kotlinx.coroutines.launch

class NameDialogClickListener(
    val nameEditText: EditText,
    val fragment: ProfileFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The trimmed name needs at least two characters: " a " trims to "a" and is rejected.
        // Returning here keeps the dialog open.
        if (nameEditText.text == null || nameEditText.text.trim().length < 2) {
            AppUtils.showSnackbar(
                fragment.requireView(),
                fragment.getString(R.string.lets_chat_error_name)
            )
            return
        }
        // The trimmed text is stored, so surrounding spaces never reach prefs.
        fragment.prefs.note = nameEditText.text.trim().toString()
        AppUtils.hideKeyboard(fragment.requireContext(), nameEditText)
        fragment.bindDogDetails()
        // The certificate is built again for the new name in the fragment's lifecycle scope, and is
        // cancelled with it. The dialog is dismissed without waiting for it.
        fragment.lifecycleScope.launch {
            ProfileImagesCoroutine(fragment).execute()
        }
        dialog.dismiss()
    }
}
