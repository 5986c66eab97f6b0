package paywall

import android.view.View
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

/** The paywall's close button: declines it as back does (the main paywall tracks the close and leaves; the onboarding one goes on to its offer). */
class CloseClickListener(private val fragment: PurchaseHFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onBackClicked()
    }
}
