/*
 * When invoked, signs the user out of Google Sign-In, but only if an account is currently signed
 * in for the fragment's context.
 */
package app.listeners

import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.firstsession.StepsResultListener

class GoogleSignOutHandler(val fragment: SettingsFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val f = fragment
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        if (GoogleSignIn.getLastSignedInAccount(f.requireContext()) != null) {
            val googleSignInClient = GoogleSignIn.getClient(f.requireContext(), googleSignInOptions)
            @Suppress("UNCHECKED_CAST")
            googleSignInClient.signOut().addOnCompleteListener(StepsResultListener(googleSignInClient) as com.google.android.gms.tasks.OnCompleteListener<Void>)
        }
    }
}
