/*
 * Click handler that reads target according to type: 0 logs a ReferralDialogFragment's noEvent and
 * dismisses it, and any other type unchecks the option two, three, four and five boxes of a
 * CheckboxFormBinding.
 */
package app.referral

import android.view.View
import app.binding.CheckboxFormBinding

class DialogClickListener(
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as ReferralDialogFragment

                target.analyticsGateway.trackAction(target.noEvent)
                target.dismiss()
            }
            else -> {
                target as CheckboxFormBinding

                target.optionTwoBox.setChecked(false)
                target.optionFiveBox.setChecked(false)
                target.optionThreeBox.setChecked(false)
                target.optionFourBox.setChecked(false)
            }
        }
    }
}
