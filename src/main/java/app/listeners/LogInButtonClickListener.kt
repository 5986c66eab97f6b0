/*
 * Attempts an email login with the typed email and password when the network is available,
 * otherwise shows the no-connection error.
 */
package app.listeners

import android.view.View
import app.binding.LogInBinding
import app.helpers.AppUtils
import com.weldalio.android.presentation.view.fragments.LogInFragment

class LogInButtonClickListener(private val fragment: LogInFragment, private val binding: LogInBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val owner = fragment
        val logInBinding = binding
        val etPassword = logInBinding.etPassword
        if (owner.connectionUtils.isNetworkAvailable()) {
            owner.analytics.trackAction("click_login_button")
            val viewModel = owner.viewModel
            // The third argument is fixed to null and the method to "email" on this path.
            viewModel.tryLogInRequests(logInBinding.etEmail.text.toString(), etPassword.text.toString(), null, "email")
        } else {
            owner.showNoConnectionError()
        }

        // Runs after either branch, whereas the editor-action listener hides the keyboard only
        // when online.
        AppUtils.hideKeyboard(owner.requireContext(), etPassword)
    }
}
