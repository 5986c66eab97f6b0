package purchase

import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import webview.WebViewArgs

/** A link of an offer's privacy-policy text: the page opens in the app's web view. */
class PrivacyPolicyLinkHandler(private val fragment: BaseScreenFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WEB_VIEW, WebViewArgs(url))
    }
}
