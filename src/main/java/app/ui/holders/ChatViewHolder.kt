/*
 * Binds the chat header: a styled title with a suffix, three loading dots that fade in a loop, and
 * three sort filter chips. Each fade method restarts itself from its animation's end callback with
 * the direction flipped. Once started, it keeps running until binding.loading is no longer shown,
 * which is the only state the three loops share. The sort highlight is set by updateSortFilter
 * from a ChatSortType, and the comment listener is exposed again through itemClickListener.
 */
package app.ui.holders

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserPreferences
import com.weldalio.android.databinding.ChallengeHeaderBinding
import app.listener.CommentListener
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChatSortType

class ChatViewHolder(
    val binding: ChallengeHeaderBinding,
    val commentItemClickListener: CommentListener,
    val preferenceManager: UserPreferences,
    val enabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    val assetBaseUrl = "file:///android_asset/courses"

    /**
     * Both spans are set over the title's characters only, because they are applied before the
     * suffix is appended. The result replaces messageText's text.
     */
    fun setTitleWithSuffix(title: String, suffix: String) {
        val spannableString = SpannableStringBuilder(title)
        val context = itemView.context
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        spannableString.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.violet)
            ),
            0,
            spannableString.length,
            0
        )
        // A space separates title and suffix unless the language resource is "ru" or "uk". For
        // example, title "Replies" with suffix "3" gives "Replies 3" in other languages and
        // "Replies3" in those two.
        if (context.getString(R.string.language) != "ru" && context.getString(R.string.language) != "uk")
            spannableString.append(' ')
        spannableString.append(suffix)
        binding.messageText.text = spannableString
    }

    /**
     * Fades firstText and then restarts itself from onAnimationEnd with the opposite direction. A
     * 0→1 fade is followed by 1→0, and so on. Any non-zero alpha maps to 0 and zero maps to 1.
     * Each cycle is 100 ms offset plus 900 ms, so 1000 ms. The cycle stops when the loading dots are not shown.
     */
    fun fadeInFirst(fromAlpha: Float, toAlpha: Float) {
        val alpha = 900L
        val anim = AlphaAnimation(fromAlpha, toAlpha)
        anim.duration = alpha
        anim.startOffset = 100L
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                if (!binding.loading.isShown) return // the loop ends once the loading dots are hidden or detached
                anim.cancel()
                fadeInFirst(
                    if (fromAlpha == 0.0f) 1.0f else 0.0f,
                    if (toAlpha == 0.0f) 1.0f else 0.0f
                )
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
        binding.firstText.startAnimation(anim)
    }

    /**
     * Works like fadeInFirst on secondText, but with a 300 ms offset and 700 ms duration. A cycle
     * is still 1000 ms, so the second dot stays in step with the first and trails it by 200 ms.
     */
    fun fadeInSecond(fromAlpha: Float, toAlpha: Float) {
        val alpha = 700L
        val anim = AlphaAnimation(fromAlpha, toAlpha)
        anim.duration = alpha
        anim.startOffset = 300L
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                // Without this check the loop would restart forever. Once it stops, the method
                // must be called again to restart the dots after they are shown again.
                if (!binding.loading.isShown) return // the loop ends once the loading dots are hidden or detached
                anim.cancel()
                fadeInSecond(
                    if (fromAlpha == 0.0f) 1.0f else 0.0f,
                    if (toAlpha == 0.0f) 1.0f else 0.0f
                )
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
        binding.secondText.startAnimation(anim)
    }

    /**
     * Works like fadeInFirst on thirdText, with a 500 ms offset and 500 ms duration. That is again
     * 1000 ms per cycle, so the three dots start 100, 300 and 500 ms into each cycle and read as a
     * wave.
     */
    fun fadeInThird(fromAlpha: Float, toAlpha: Float) {
        val alpha = 500L
        val anim = AlphaAnimation(fromAlpha, toAlpha)
        anim.duration = alpha
        anim.startOffset = 500L
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                if (!binding.loading.isShown) return // the loop ends once the loading dots are hidden or detached
                anim.cancel()
                fadeInThird(
                    if (fromAlpha == 0.0f) 1.0f else 0.0f,
                    if (toAlpha == 0.0f) 1.0f else 0.0f
                )
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
        binding.thirdText.startAnimation(anim)
    }

    /**
     * NEWEST highlights the first filter, TOP the third, and any other value the second. The
     * selected chip gets the colored background and white text, and the others get gray and black.
     * Every branch sets all three chips, so a recycled holder keeps no highlight from an earlier
     * bind.
     */
    fun updateSortFilter(item: ChatSortType) {
        val context = itemView.context
        when (item) {
            ChatSortType.NEWEST -> {
                binding.firstFilter.background =
                    context.getDrawable(R.drawable.filter_round_colored)
                binding.secondFilter.background =
                    context.getDrawable(R.drawable.filter_round_gray)
                binding.thirdFilter.background =
                    context.getDrawable(R.drawable.filter_round_gray)
                binding.firstFilter.setTextColor(context.getColor(R.color.white))
                binding.secondFilter.setTextColor(
                    context.getColor(R.color.text_color_black)
                )
                binding.thirdFilter.setTextColor(
                    context.getColor(R.color.text_color_black)
                )
            }

            ChatSortType.TOP -> {
                binding.firstFilter.background =
                    context.getDrawable(R.drawable.filter_round_gray)
                binding.secondFilter.background =
                    context.getDrawable(R.drawable.filter_round_gray)
                binding.thirdFilter.background =
                    context.getDrawable(R.drawable.filter_round_colored)
                binding.firstFilter.setTextColor(
                    context.getColor(R.color.text_color_black)
                )
                binding.secondFilter.setTextColor(
                    context.getColor(R.color.text_color_black)
                )
                binding.thirdFilter.setTextColor(context.getColor(R.color.white))
            }

            else -> {
                binding.firstFilter.background =
                    context.getDrawable(R.drawable.filter_round_gray)
                binding.secondFilter.background =
                    context.getDrawable(R.drawable.filter_round_colored)
                binding.thirdFilter.background =
                    context.getDrawable(R.drawable.filter_round_gray)
                binding.firstFilter.setTextColor(
                    context.getColor(R.color.text_color_black)
                )
                binding.secondFilter.setTextColor(context.getColor(R.color.white))
                binding.thirdFilter.setTextColor(
                    context.getColor(R.color.text_color_black)
                )
            }
        }
    }

    /** The listener, under the name ClickListener's kind 0 (the challenge card) reads. */
    val itemClickListener: CommentListener get() = commentItemClickListener
}
