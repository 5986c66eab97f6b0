package app.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.LogInBinding
import app.helpers.AppUtils
import com.weldalio.android.presentation.view.fragments.LogInFragment

class LogInEditorActionListener(private val fragment: LogInFragment, private val binding: LogInBinding) : TextView.OnEditorActionListener {
    /**
     * Consumes only DONE. DONE while online attempts login; DONE while offline shows the
     * no-connection error. Other actions return false so the default handling applies.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (fragment.connectionUtils.isNetworkAvailable()) {
                val viewModel = fragment.viewModel
                // A null third argument and "email" match the login button call.
                viewModel.tryLogInRequests(binding.etEmail.text.toString(), binding.etPassword.text.toString(), null, "email")
                AppUtils.hideKeyboard(fragment.requireContext(), binding.etPassword)
                return true
            }
            fragment.showNoConnectionError()
            return true
        }

        return false
    }
}
