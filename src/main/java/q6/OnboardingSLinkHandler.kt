package q6

import android.content.Intent
import android.net.Uri
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingSPurchaseFragment

/** A tapped link of the S onboarding paywall's privacy text opens in the browser. */
class OnboardingSLinkHandler(private val fragment: OnboardingSPurchaseFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        runCatching { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
