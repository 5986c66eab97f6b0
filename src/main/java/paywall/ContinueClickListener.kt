package paywall

import android.view.View
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

/** The main paywall's continue button: buys the plan that the view model offers. */
class ContinueClickListener(private val fragment: PurchaseHFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onContinueClicked()
    }
}
