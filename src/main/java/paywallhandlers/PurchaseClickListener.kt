package paywallhandlers

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingOPurchaseFragment

/** The O onboarding paywall's taps: continue, close, the three cards and restore. */
class PurchaseClickListener(
    private val fragment: OnboardingOPurchaseFragment,
    private val clickType: ClickType
) : View.OnClickListener {

    enum class ClickType { CONTINUE_CLICK, CLOSE_CLICK, LEFT_CLICK, CENTER_CLICK, RIGHT_CLICK, RESTORE_CLICK }

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (clickType) {
            ClickType.CONTINUE_CLICK -> viewModel.onContinueClick()
            ClickType.CLOSE_CLICK -> viewModel.onCloseClick()
            ClickType.LEFT_CLICK -> viewModel.onLeftCardClicked()
            ClickType.CENTER_CLICK -> viewModel.onCenterCardClicked()
            ClickType.RIGHT_CLICK -> viewModel.onRightCardClicked()
            ClickType.RESTORE_CLICK -> viewModel.onRestoreClicked()
        }
    }
}
