/*
 * Updates the referral counter from an Int count by formatting referral_registered with the count
 * and the fixed value 9. At 9 or more, the text also turns violet and the gift icon is styled.
 */
package app.listeners

import android.view.View
import com.weldalio.android.databinding.ReferralDetailsFragmentBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ReferralDetailsFragment

class ReferralCountFunction(private val fragment: ReferralDetailsFragment, private val binding: ReferralDetailsFragmentBinding) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The argument must be an Int, or the cast throws.
        val count = p1 as Int
        // The layout direction is read from the current configuration on each call.
        val isRtl = fragment.requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val c = binding.ivGift2
        // Counts above 8 are capped: both arguments become 9, so a count of 12 shows the same text
        // as 9.
        if (count > 8) {
            binding.countText.setTextColor(fragment.requireContext().getColor(R.color.violet))
            fragment.styleGiftIcon(c)
            val str = fragment.getString(R.string.referral_registered, "9", "9")
            binding.countText.setText(str)
        } else {
            // In right-to-left layouts the two numbers swap places
            if (isRtl) {
                val str = fragment.getString(R.string.referral_registered, "9", count.toString())
                binding.countText.setText(str)
            } else {
                val str = fragment.getString(R.string.referral_registered, count.toString(), "9")
                binding.countText.setText(str)
            }
        }
        return Unit
    }
}
