package app.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.weldalio.android.models.domain.ProblemItem

/**
 * Page click of PuppyFaqPagerAdapter: the page shrinks briefly, and ProblemAnimationListener hands
 * the problem on once that has played.
 */
class PuppyFaqClickListener(
    private val page: View,
    private val adapter: PuppyFaqPagerAdapter,
    private val item: ProblemItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        val press = ScaleAnimation(1f, 0.95f, 1f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        press.duration = 100
        press.setAnimationListener(ProblemAnimationListener(adapter, item))
        page.startAnimation(press)
    }
}
