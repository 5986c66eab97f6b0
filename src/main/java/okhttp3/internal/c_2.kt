package okhttp3.internal

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import app.provider.ObjectProvider
import app.zenmenix.ZenmeNixViewModel
import com.weldalio.android.presentation.view.fragments.LogInFragment
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment

/**
 * For the login screen, the Google sign-in result handler: the account's id token signs in as the
 * social login; a cancelled or failed sign-in leaves the screen as it is. For the behaviour problems
 * screen, the maker of its view model.
 */
class c_2(private val target: Any) : ActivityResultCallback<ActivityResult>, ObjectProvider<ZenmeNixViewModel> {
    override fun get() = ZenmeNixViewModel((target as ZenmeNixFragment).navigator)

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as LogInFragment
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
        val token = account?.idToken ?: return
        fragment.viewModel.tryLogInRequests(null, null, token, "google")
    }
}
