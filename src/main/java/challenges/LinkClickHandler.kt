package challenges

import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/** A link tapped in the promo screen's policy text opens in the app's web page screen. */
class LinkClickHandler(private val fragment: PromoActionFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.viewModel.openUrl(url)
    }
}
