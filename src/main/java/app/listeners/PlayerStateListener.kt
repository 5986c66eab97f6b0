/*
 * Drives the welcome screen's loading indicator from player state changes, using the deprecated
 * two-argument ExoPlayer callback.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.WelcomeFragment
import com.google.android.exoplayer2.Player

class PlayerStateListener(
    val fragment: WelcomeFragment
) : Player.Listener {

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            fragment.viewBinding.loading.visibility = View.GONE
        } else if (fragment.connectionUtils.isNetworkAvailable()) {
            fragment.viewBinding.loading.visibility = View.VISIBLE
        } else {
            fragment.viewBinding.loading.visibility = View.GONE
        }
    }
}
