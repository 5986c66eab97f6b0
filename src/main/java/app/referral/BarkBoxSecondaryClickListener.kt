/*
 * Secondary click handler keyed by type: 0 logs the ReferralDialog's decline event and dismisses
 * it, while any other type logs a super-chewer store click and posts BARK_SUPER_CHEWER to the
 * BarkBoxFragment's view model.
 */
package app.referral

import android.view.View
import androidx.fragment.app.Fragment
import app.viewmodel.BarkBoxViewModel
import com.weldalio.android.presentation.view.fragments.BarkBoxFragment

class BarkBoxSecondaryClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment as ReferralDialog

                fragment.analyticsGateway.trackAction(fragment.declineEventName)
                fragment.dismiss()
            }
            else -> {
                fragment as BarkBoxFragment

                fragment.analytics.trackAction("click_store_barkSuperChewer")
                fragment.viewModel.clickEvent.value = (BarkBoxViewModel.Variant.BARK_SUPER_CHEWER)
            }
        }
    }
}
