/*
 * Opens a given link string in the web view step by wrapping it in WebViewArgs and pushing that
 * screen from the first fragment.
 */
package lorlaren

import app.navigation.OnboardingStep
import webview.WebViewArgs
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFirstFragment

class WebViewLinkHandler(private val fragment: LorlaRenFirstFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val b = WebViewArgs(it)
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WEB_VIEW, b)
    }
}
