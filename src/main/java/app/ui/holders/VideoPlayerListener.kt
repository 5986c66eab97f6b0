package app.ui.holders

import android.view.View
import com.google.android.exoplayer2.Player

/**
 * Player listener of [VideoViewHolder]: hides the spinner once the video is ready, reports the end
 * of the video, and while buffering shows the spinner or, offline, the overlay.
 */
class VideoPlayerListener(val holder: VideoViewHolder) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> holder.binding.progress.visibility = View.GONE
            Player.STATE_ENDED -> {
                holder.binding.progress.visibility = View.GONE
                holder.clickListener.onVideoCompleted()
            }
            else -> holder.updateConnectionState()
        }
    }
}
