package purchase

import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import webview.WebViewArgs

/** A link of an offer's privacy-policy text: the page opens in the app's web view. */
class PrivacyPolicyLinkHandler(private val fragment: BaseScreenFragment, private val kind: Int) : (String) -> Unit {
    /** The form the deep-link paywall of another version calls, with no kind of its own. */
    constructor(fragment: BaseScreenFragment) : this(fragment, 0)

    override fun invoke(url: String) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WEB_VIEW, WebViewArgs(url))
    }
}
