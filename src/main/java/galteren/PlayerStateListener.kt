/*
 * Shows the full-screen video's loading indicator while the player is neither ready nor ended.
 */
package galteren

import android.view.View
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import com.google.android.exoplayer2.Player

class PlayerStateListener(private val videoActivity: VideoFullScreenActivity) : Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        with(videoActivity) {
            // Idle and buffering show the spinner; ready and ended hide it. playWhenReady is
            // ignored.
            if (Player.STATE_READY != playbackState
                && Player.STATE_ENDED != playbackState
            ) {
                viewBinding.loading.visibility = View.VISIBLE
            } else {
                viewBinding.loading.visibility = View.GONE
            }
        }
    }
}
