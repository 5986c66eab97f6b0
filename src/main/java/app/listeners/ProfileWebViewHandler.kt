/*
 * Picks a branch by kind. Kind 0 opens REFERRAL_DETAILS from a ProfileLocFragment and ignores the
 * argument. Any other kind opens WEB_VIEW from an OnboardingNFirstFragment, with WebViewArgs built
 * from the argument.
 */
package app.listeners

import app.navigation.OnboardingStep
import webview.WebViewArgs
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.first.OnboardingNFirstFragment

class ProfileWebViewHandler(private val target: BaseScreenFragment, private val kind: Int) : Function1<Any?, Any> {
    /**
     * In the non-zero branch the argument must be a String; null or any other type makes the cast
     * throw.
     */
    override fun invoke(value: Any?) = when (kind) {
        0 -> {
            (target as ProfileLocFragment)
                    .pushScreenInteractor
                    .openScreenWithAnimation(OnboardingStep.REFERRAL_DETAILS)

            // Each branch ends in Unit so the declared Any result is always Unit.
            Unit
        }

        else -> {
            (target as OnboardingNFirstFragment)
                    .pushScreenInteractor
                    .openScreenWithAnimation(
                            OnboardingStep.WEB_VIEW,
                            WebViewArgs(value as String)
                    )

            Unit
        }
    }
}
