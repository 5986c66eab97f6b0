/*
 * Shows or hides the description fragment's button as the list scrolls, but only while
 * fragment.firstStart is true. Once the first visible row is past position 0, the button slides
 * up, unless it is already visible or an animation is running. When the first visible row is back
 * at position 0, the fragment hides the button.
 */
package app.challenges

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class DescriptionScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: PaidChallengesDescriptionFragment,
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position: Int = layoutManager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && fragment.firstStart) {
            if (position > 0) {
                // These two checks stop the slide-up from restarting on every scroll event.
                // ButtonAnimationListener sets animationRunning and makes the button visible.
                if (!fragment.animationRunning
                    && fragment.viewBinding.button.visibility != View.VISIBLE
                ) {
                    val animation =
                        AnimationUtils.loadAnimation(
                            fragment.requireContext(),
                            R.anim.slide_up_button
                        )
                    animation.setAnimationListener(
                        ButtonAnimationListener(fragment)
                    )
                    fragment.viewBinding.button.startAnimation(animation)
                }
            } else {
                fragment.hideButtonWithAnimation()
            }
        }
    }
}
