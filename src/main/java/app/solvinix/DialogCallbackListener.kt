/*
 * Routes popup callbacks to the fragment's view model, so both cancelling and dismissing the popup
 * end the step with complete(false).
 */
package app.solvinix

import app.analytics.PopupCallback
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

class DialogCallbackListener(
    val fragment: SolviNixFragment
) : PopupCallback {
    override fun onCancel() {
        fragment.viewModel.complete(false)
    }

    override fun onDismiss() {
        fragment.viewModel.complete(false)
    }
}
