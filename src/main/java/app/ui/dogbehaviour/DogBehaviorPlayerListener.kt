/*
 * Player listener that toggles the fragment's progressBar on each state change. 3 and 4 are
 * ExoPlayer's STATE_READY and STATE_ENDED, and with no network the bar is hidden even while
 * buffering.
 */
package app.ui.dogbehaviour

import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment
import com.google.android.exoplayer2.Player
import android.view.View

class DogBehaviorPlayerListener(val fragment: DogBehaviorContentFragment) :
    Player.Listener {
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The loading indicator shows only while buffering or idle with a network connection
        if (3 != playbackState && 4 != playbackState && fragment.connectionUtils.isNetworkAvailable()) {
            val binding = fragment.viewBinding
            binding.progressBar.visibility = View.VISIBLE
        } else {
            val binding = fragment.viewBinding
            binding.progressBar.visibility = View.GONE
        }
    }
}
