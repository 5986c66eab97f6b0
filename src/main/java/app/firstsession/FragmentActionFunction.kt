/*
 * Handles a string passed back from a fragment, with mode choosing its meaning. Mode 0 puts the
 * text into the congrats fragment's feedback field. Any other mode treats it as a URI and opens it
 * from the profile fragment. invoke only delegates to onAction, so the object can be passed
 * wherever a (String) -> Unit is expected.
 */
package app.firstsession

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionCongratsFragment

class FragmentActionFunction(val holder: BaseScreenFragment, val mode: Int) : Function1<String, Unit> {

    fun onAction(text: String) {
        when(mode){
            // The holder cast throws ClassCastException if mode and fragment type do not match.
            0 -> {
                val fragment = holder as FirstSessionCongratsFragment
                fragment.viewBinding.feedbackText.setText(text)
            }
            else -> {
                val fragment = holder as ProfileLocFragment
                val webUri: Uri = Uri.parse(text)
                val appIntent = Intent(Intent.ACTION_VIEW, webUri)
                appIntent.setPackage("com.zhiliaoapp.musically")
                // The package-specific intent is used only if some activity resolves it; otherwise
                // a generic view intent is tried, and a missing handler is only logged.
                if (appIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(appIntent)
                } else {
                    try {
                        val viewIntent =
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(text)
                            )
                        fragment.startActivity(viewIntent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e(ProfileLocFragment::class.java.name, e.message, e)
                    }
                }
            }
        }
    }

    override fun invoke(p1: String) {
        onAction(p1)
    }
}
