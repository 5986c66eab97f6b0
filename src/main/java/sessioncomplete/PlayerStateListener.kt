package sessioncomplete

import android.view.View
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment
import com.google.android.exoplayer2.Player

class PlayerStateListener(
    val fragment: SessionCompleteFragment
) : Player.Listener {

    // The loading indicator is shown only while the player is still loading and the device is online
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Going offline hides the bar even while buffering, so it does not spin when nothing can
        // load.
        if (Player.STATE_READY == playbackState || Player.STATE_ENDED == playbackState || !fragment.connectionUtils.isNetworkAvailable()) {
            fragment.binding.progressBar.visibility = View.GONE
        } else {
            fragment.binding.progressBar.visibility = View.VISIBLE
        }

    }
}
