package links

import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

/** A link tapped in the win-back paywall's policy text opens in the app's web page screen. */
class PolicyLinkHandler(private val fragment: WinBackPayWallFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.viewModel.openUrl(url)
    }
}
