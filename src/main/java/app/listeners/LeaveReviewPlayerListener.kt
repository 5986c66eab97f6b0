/*
 * Hides the LeaveReviewFragment loading view once playback is ready or ended, or whenever the
 * network is unavailable. Otherwise it shows the view.
 */
package app.listeners

import androidx.core.view.isVisible
import com.weldalio.android.presentation.view.fragments.LeaveReviewFragment
import com.google.android.exoplayer2.Player

class LeaveReviewPlayerListener(private val fragment: LeaveReviewFragment) : Player.Listener {
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The network is checked only for other states. Example: STATE_BUFFERING while online
        // shows the loader; STATE_BUFFERING while offline hides it.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED || !fragment.connectionUtils.isNetworkAvailable()) {
            fragment.viewBinding.loading.isVisible = false
        } else {
            fragment
                .viewBinding
                .loading
                .isVisible = true
        }
    }
}
