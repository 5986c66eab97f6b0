package q6

import android.view.View
import android.widget.CompoundButton
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingSPurchaseFragment

/** The S onboarding paywall's taps by code: continue, the three options, info, the waiver switch. */
class OnboardingSClickListener(
    private val fragment: OnboardingSPurchaseFragment,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (code) {
            0 -> viewModel.onContinueClicked()
            1 -> viewModel.onFirstOptionClicked()
            2 -> viewModel.onSecondOptionClicked()
            3 -> viewModel.onThirdOptionClicked()
            4 -> viewModel.onInfoClicked()
            5 -> viewModel.onWaiverChanged((view as? CompoundButton)?.isChecked == true)
        }
    }
}
