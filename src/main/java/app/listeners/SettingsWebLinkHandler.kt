/*
 * Opens the web view screen for a link, wrapping the value, which must be a String, in the
 * screen's arguments.
 */
package app.listeners

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import webview.WebViewArgs

class SettingsWebLinkHandler(private val fragment: SettingsFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WEB_VIEW, WebViewArgs(it as String))
    }
}
