/*
 * Routes a click by the integer type: 0 logs the ReferralDialog's invite event, dismisses it and
 * may share; any other value logs a store click on a BarkBoxFragment and posts the BARK_BOX
 * variant.
 */
package app.referral

import android.view.View
import androidx.fragment.app.Fragment
import app.viewmodel.BarkBoxViewModel
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.BarkBoxFragment
import com.weldalio.android.presentation.view.fragments.MyCoursesFragment

class BarkBoxClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment as ReferralDialog

                fragment.analyticsGateway.trackAction(fragment.inviteEventName)
                fragment.dismiss()
                val parentFragment = fragment.parentFragment
                // parentFragment is read after dismiss(); sharing runs only when the button text
                // differs from btn_awesome and that parent is a MyCoursesFragment.
                if (fragment.viewBinding.button.text != fragment.getString(R.string.btn_awesome) && parentFragment is MyCoursesFragment) {
                    parentFragment.shareReferral()
                }
            }
            else -> {
                fragment as BarkBoxFragment

                fragment.analytics.trackAction("click_store_barkbox")
                fragment.viewModel.clickEvent.value = (BarkBoxViewModel.Variant.BARK_BOX)
            }
        }
    }
}
