/*
 * Holds a locked lesson row and offers colour helpers. setTextColors tints the time and type
 * texts, and setLocked switches the lock background and icon tint.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ItemCourseLessonBinding
import com.weldalio.android.R

class LockedLessonViewHolder(val binding: ItemCourseLessonBinding) : RecyclerView.ViewHolder(binding.root) {

    // Base URL of the course assets bundled with the app.
    val assetBaseUrl: String = "file:///android_asset/courses/"

    fun getColor3(color: Int): Int {
        return itemView.context.getColor(color)
    }

    fun setTextColors(color: Int) {
        binding.tvTime.setTextColor(getColor3(color))
        binding.tvType.setTextColor(getColor3(color))
    }

    /**
     * True picks the dark background with a white icon, and false restores the light one and
     * clears the tint, so a recycled row loses the white.
     */
    fun setLocked(value: Boolean) {
        if (value) {
            binding.lockContainer.setBackgroundResource(R.drawable.bg_lesson_lock_dark)
            binding.ivLock.setColorFilter(
                getColor3(R.color.white)
            )
        } else {
            binding.lockContainer.setBackgroundResource(R.drawable.bg_lesson_lock)
            binding.ivLock.clearColorFilter()
        }
    }

    // The names LessonAdapter2 calls the colour helpers by
    fun getColor(color: Int): Int = getColor3(color)

    fun setTextColor(color: Int) = setTextColors(color)
}
