package app.presentation.actions

import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import webview.WebViewArgs

/** Screen callbacks chosen by [kind]; 2: the main paywall opens a tapped link of its terms in the web page. */
class FragmentEventActions(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> (target as PurchaseHFragment).pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.WEB_VIEW,
                WebViewArgs(value as String)
            )
        }
    }
}
