/*
 * Turns animator frames into list scrolling: each frame's integer value is compared with the
 * previous one held in the shared LessonCounter, and the difference goes to the fragment's
 * auto-scroll list.
 */
package app.paywall2

import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import app.counters.LessonCounter

class ScrollAnimationListener(private val fragment: PurchaseHFragment, private val lastOffset: LessonCounter) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        } else {
            if (fragment.binding.autoScrollList.isAutoScrolling) {
                val offset: Int = animation.animatedValue as Int

                try {
                    // The step is previous minus current, so 10 then 25 scrolls by -15.
                    fragment.binding.autoScrollList.scrollByDelta(lastOffset.value - offset)
                } catch (exception: IndexOutOfBoundsException) {
                    return//ignore
                } finally {
                    // This runs even after the caught exception returns, so the next frame
                    // measures from this offset.
                    lastOffset.value = offset
                }
            }
        }
    }
}
