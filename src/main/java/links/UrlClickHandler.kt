package links

import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

/** A link tapped in the special offer's policy text (kind 2) opens in the app's web page screen. */
class UrlClickHandler(private val kind: Int, private val fragment: SpecialOfferHFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.viewModel.openUrl(url)
    }
}
