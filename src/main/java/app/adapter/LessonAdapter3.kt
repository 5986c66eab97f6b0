package app.adapter

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.weldalio.android.models.domain.LessonItem

/**
 * The lesson rows' click handling, as their listeners read it (LessonAnimClickListener,
 * LessonStartAnimClickListener, TypedPayloadClickListener's kind 0): a tapped row shrinks
 * briefly, then the lesson goes to onLessonClick.
 */
class LessonAdapter3(
    @JvmField val onLessonClick: (LessonItem) -> Unit
) {
    fun createClickAnimation(item: LessonItem): Animation {
        val press = ScaleAnimation(1f, 0.95f, 1f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        press.duration = 100
        press.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                onLessonClick(item)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        return press
    }
}
