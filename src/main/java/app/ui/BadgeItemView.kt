/*
 * Vertical, centered LinearLayout that inflates the badge item layout into itself and lets callers
 * set the badge image by drawable name and its description text.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.weldalio.android.R
import com.weldalio.android.databinding.DailyWorkoutItemBinding

class BadgeItemView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    private val binding = DailyWorkoutItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Padding applies only to the left and right sides, so badges placed in a row get a small
        // gap between them.
        val margin = resources.getDimension(R.dimen.padding_xxsmall).toInt()
        setPadding(margin, 0, margin, 0)
    }

    fun setImageResource(ivIcon: String?) {
        // The drawable is looked up by name at runtime in this app's package, and a name with no
        // match gives id 0.
        binding.ivBadgeImage.setImageResource(context.resources.getIdentifier(ivIcon, "drawable", context.packageName))
    }

    fun setTextDescription(text: String?) {
        binding.tvBadgeDescription.text = text
    }
}
