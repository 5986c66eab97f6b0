/*
 * Starts Google sign-in from the login screen when the network is up, after logging the click. The
 * intent from GoogleSignInClient is handed to the fragment's signInLauncher.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.LogInFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleLoginClickListener(
    val fragment: LogInFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Offline, nothing is logged and no sign-in starts; only the no-connection error is shown.
        if (fragment.connectionUtils.isNetworkAvailable()) {
            fragment.analytics.trackAction("click_login_google")
            // The default sign-in options with the e-mail scope; Google's client makes the
            // sign-in intent.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
            val googleSignInClient = GoogleSignIn.getClient(fragment.requireContext(), options)
            fragment.signInLauncher.launch(googleSignInClient.signInIntent)
        } else {
            fragment.showNoConnectionError()
        }
    }
}
