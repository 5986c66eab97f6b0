/*
 * Handles a click for one of two fragments chosen by clickListenerType: 0 starts a trial through
 * WinBackPayWallFragment's view model, and any other value logs click_puppy1_certificate_close and
 * then calls openScreen() with no step on CertificateFragment's popScreenInteractor. A mismatched
 * fragment throws ClassCastException.
 */
package app.purchase

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.CertificateFragment
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

class CloseClickListener(
    private val targetInstance: BaseScreenFragment,
    private val clickListenerType: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (clickListenerType) {
            0 -> {
                (targetInstance as WinBackPayWallFragment).apply {
                    viewModel.purchaseTrial()
                }
            }
            else -> {
                (targetInstance as CertificateFragment).apply {
                    analytics.trackAction("click_puppy1_certificate_close")
                    popScreenInteractor.openScreen()
                }
            }
        }
    }
}
