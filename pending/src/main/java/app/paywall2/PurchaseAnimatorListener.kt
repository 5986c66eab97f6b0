/*
 * Restarts the fragment's animation view when an animation ends, but only while the fragment is
 * resumed and the view has an animation pending, so a paused or stopped screen never replays it.
 */
package app.paywall2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.Lifecycle
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

class PurchaseAnimatorListener(
    val fragment: PurchaseHFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (fragment.binding.animationView.hasPendingAnimation) {
                fragment.binding.animationView.playAnimation()
            }
        }
    }
}
