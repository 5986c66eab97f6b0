/*
 * Binds a lesson row in one of three looks: completed with the badge and title only, default, and
 * active. bindTitleOnly and bindDefault reset everything bindActive changes, including the
 * background, foreground, chevron, touch listener and content translation, so a recycled holder
 * carries nothing over. applyColor tints the time, type, icon and both dots together, and
 * setEndPadding converts dp to px for the title. Only bindActive installs a
 * TouchTranslateListener, passing it this holder.
 */
package app.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.LessonItemBinding
import com.weldalio.android.R

class LessonViewHolder(@JvmField val binding: LessonItemBinding) : RecyclerView.ViewHolder(binding.root) {

    // Base URL of the course assets bundled with the app.
    val assetBaseUrl: String = "file:///android_asset/courses/"

    /**
     * This is captured once at construction, before any bind runs, so the other binds can restore
     * it after bindActive clears it.
     */
    val foreground: Drawable? = binding.card.foreground
    /**
     * Two dp in pixels, e.g. 6f at density 3.0: how far the active card moves while pressed.
     */
    @JvmField
    val pressedOffset = binding.root.resources.displayMetrics.density * 2

    fun getColor2(color: Int): Int {
        return itemView.context.getColor(color)
    }

    fun applyColor(color: Int) {
        // The local shadows the parameter, so from here on color is the resolved colour, not the
        // resource id.
        val color = getColor2(color)

        binding.tvTime.setTextColor(color)
        binding.tvType.setTextColor(color)
        binding.ivType.setColorFilter(color)


        val colorStateList = ColorStateList.valueOf(color)
        binding.dot1.backgroundTintList = colorStateList
        binding.dot2.backgroundTintList = colorStateList
    }

    fun bindTitleOnly(text: String) {
        binding.card.setBackgroundResource(R.drawable.bg_new_lesson_default)
        binding.card.foreground = foreground
        binding.badgeDone.visibility = View.VISIBLE
        binding.tvBadgeNumber.text = text
        binding.tvLessonNumber.visibility = View.GONE


        applyColor(R.color.gray)
        binding.tvTitle.setTextColor(getColor2(R.color.primary_black))
        binding.tvTitle.alpha = 1f

        // The padding is zero because the chevron is hidden here, while bindActive reserves 40 dp
        // when it shows one.
        setEndPadding(0)

        binding.ivChevron.visibility = View.GONE
        // This clears a listener left by bindActive and drops any pressed offset, so a recycled
        // active row stops moving.
        binding.card.setOnTouchListener(null)
        binding.contentContainer.translationY = 0f
    }

    fun bindDefault(alpha: Float, text: String) {

        binding.card.setBackgroundResource(R.drawable.bg_new_lesson_default)
        binding.card.foreground = foreground
        binding.badgeDone.visibility = View.GONE
        binding.tvLessonNumber.visibility = View.VISIBLE
        binding.tvLessonNumber.text = text
        binding.tvLessonNumber.setBackgroundResource(R.drawable.bg_lesson_badge_default)
        binding.tvLessonNumber.setTextColor(getColor2(R.color.gray))

        applyColor(R.color.gray)
        binding.tvTitle.setTextColor(getColor2(R.color.primary_black))
        // This is the only look whose title opacity comes from the caller, since the other two use
        // 1.
        binding.tvTitle.alpha = alpha
        setEndPadding(0)
        binding.ivChevron.visibility = View.GONE
        binding.card.setOnTouchListener(null)
        binding.contentContainer.translationY = 0f
    }

    fun bindActive(text: String) {
        binding.card.setBackgroundResource(R.drawable.ic_active_lesson_bg_on)
        // The foreground is cleared here, and the saved foreground field lets the other binds put
        // it back.
        binding.card.foreground = null
        binding.badgeDone.visibility = View.GONE
        binding.tvLessonNumber.visibility = View.VISIBLE
        binding.tvLessonNumber.text = text
        binding.tvLessonNumber.setBackgroundResource(R.drawable.bg_lesson_badge_yellow)
        binding.tvLessonNumber.setTextColor(getColor2(R.color.primary_black))
        applyColor(R.color.text_on_dark_primary)
        binding.tvTitle.setTextColor(getColor2(R.color.text_on_dark_primary))
        binding.tvTitle.alpha = 1f
        setEndPadding(40)
        binding.ivChevron.visibility = View.VISIBLE
        binding.ivChevron.setColorFilter(
            getColor2(R.color.text_on_dark_primary)
        )
        // Unlike the other binds, this one leaves contentContainer.translationY as it is.
        binding.card.setOnTouchListener(TouchTranslateListener(this))
    }

    // Sets the title's end padding, given in dp.
    fun setEndPadding(dp: Int) {
        // The result truncates toward zero, so 40 dp at density 2.625 gives 105 px.
        val px = (dp * itemView.context.resources.displayMetrics.density).toInt()
        binding.tvTitle.setPaddingRelative(0, 0, px, 0)
    }
}
