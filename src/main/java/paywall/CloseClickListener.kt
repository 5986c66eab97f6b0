package paywall

import android.view.View
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

/** The main paywall's close button: tracks the close and leaves the paywall. */
class CloseClickListener(private val fragment: PurchaseHFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onCloseClicked()
    }
}
