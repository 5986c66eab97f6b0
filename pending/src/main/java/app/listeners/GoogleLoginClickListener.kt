package app.listeners

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.view.View
import com.weldalio.android.presentation.view.fragments.LogInFragment
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class GoogleLoginClickListener(
    val fragment: LogInFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Offline taps skip analytics and the sign-in flow and only show the connection error.
        if (fragment.connectionUtils.isNetworkAvailable()) {
            fragment.analytics.trackAction("click_login_google")
            val originalGso: GoogleSignInOptions = GoogleSignInOptions.E
            HashSet<Any>()
            HashMap<Any, Any>()
            bh.o_2.g(originalGso)
            // A copy, so adding or removing scopes here leaves originalGso unchanged.
            val scopeSet: HashSet<Scope> = HashSet<Scope>(originalGso.e)
            val isServerAuthCodeEnabledNeeded: Boolean = originalGso.w
            val isIdTokenRequestedNeeded: Boolean = originalGso.z
            val isServerAuthCodeRequestedNeeded: Boolean = originalGso.v
            val isForceCodeForRefreshTokenNeeded: String? = originalGso.A
            val gSOAccount: Account? = originalGso.i
            val isHostedDomainsNeeded: String? = originalGso.B
            val gSOOptionsMap = GoogleSignInOptions.D(originalGso.C)
            val requestServerAuthCodeNeeded: String? = originalGso.D
            // Scope F is always added. If the set holds I, H is dropped.
            scopeSet.add(GoogleSignInOptions.F)
            if (scopeSet.contains(GoogleSignInOptions.I)) {
                val scopeDrive: Scope = GoogleSignInOptions.H
                if (scopeSet.contains(scopeDrive)) {
                    scopeSet.remove(scopeDrive)
                }
            }
            // G is added only when v is set and either no account is given or the set has scopes.
            if (isServerAuthCodeRequestedNeeded &&
                (gSOAccount == null || !scopeSet.isEmpty())) {
                scopeSet.add(GoogleSignInOptions.G)
            }

            // The list is built from the final scope set, so every scope change must happen above
            // this call.
            val options: GoogleSignInOptions = GoogleSignInOptions(
                3,
                ArrayList(scopeSet),
                gSOAccount,
                isServerAuthCodeRequestedNeeded,
                isServerAuthCodeEnabledNeeded,
                isIdTokenRequestedNeeded,
                isForceCodeForRefreshTokenNeeded,
                isHostedDomainsNeeded,
                gSOOptionsMap,
                requestServerAuthCodeNeeded
            )

            val googleSignInClient: vg.a_2 =
                com.google.android.gms.auth.api.signin.a_2.a(fragment.requireContext(), options)
            googleSignInClient.d()
            val apiOptions = googleSignInClient.d
            val clientContext: Context = googleSignInClient.a
            // Zero throws. After subtracting one, 2 gives the fallback intent, 3 the plain intent,
            // and any other value the no-implementation intent. For example, 3 gives opt 2, the
            // fallback.
            val option: Int = googleSignInClient.e()
            val intent: Intent
            val opt: Int = option - 1
            if (option == 0) {
                throw NullPointerException()
            }
            if (opt != 2) {
                if (opt != 3) {
                    val noImplOptions = apiOptions as GoogleSignInOptions
                    wg.l_2.a.a("getNoImplementationSignInIntent()")
                    intent = wg.l_2.a(clientContext, noImplOptions)
                    intent.setAction("com.google.android.gms.auth.NO_IMPL")
                } else {
                    intent = wg.l_2.a(clientContext, apiOptions as GoogleSignInOptions)
                }
            } else {
                val fallbackOptions = apiOptions as GoogleSignInOptions
                wg.l_2.a.a("getFallbackSignInIntent()")
                intent = wg.l_2.a(clientContext, fallbackOptions)
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
            }

            // Each branch assigns intent exactly once, so one launch covers all three.
            fragment.signInLauncher.a(intent, null)
        } else {
            fragment.showNoConnectionError()
        }
    }
}
