/*
 * Plays a VideoContentItem's URL with ExoPlayer inside a list item and keeps its position across
 * player teardown. bindPlayer builds a player, attaches it to the given PlayerView, picks a
 * progressive or HLS source and resumes at contentItem.lastPosition. releasePlayer writes the
 * position back and drops the player. contentItem is lateinit and must be set before bindPlayer.
 * updateConnectionState swaps the overlay and the spinner by network status.
 */
package app.ui.holders

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NetworkMonitor
import app.binding.PlayerScreenBinding
import app.listener.VideoContentListener
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource

class VideoViewHolder(
    val binding: PlayerScreenBinding,
    val lifecycleOwner: LifecycleOwner,
    clickListener: SolviNixFragment,
    val connectionUtils: NetworkMonitor
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stored through the VideoContentListener interface, though the constructor receives the
     * fragment itself.
     */
    val clickListener: VideoContentListener = clickListener
    lateinit var contentItem: VideoContentItem
    var player: ExoPlayer? = null
    val playerListener: VideoLifecycleObserver2 = VideoLifecycleObserver2(this)
    var playbackStarted = false

    /**
     * A new player is built on every call, with 10-second seek steps both ways.
     */
    fun bindPlayer(playerView: PlayerView) {
        player = ExoPlayer.Builder(itemView.context, DefaultRenderersFactory(itemView.context))
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .build()
        playerView.player = player
        val dataSourceFactory = DefaultDataSource.Factory(itemView.context)
        val uri = Uri.parse(contentItem.videoUrl)
        // mp3/mp4 files loop without controls, anything else is played as an HLS stream
        val baseMediaSource: BaseMediaSource = if (uri.lastPathSegment?.contains("mp3") == true ||
            (uri.lastPathSegment?.contains("mp4") == true)
        ) {
            player?.repeatMode = Player.REPEAT_MODE_ALL
            binding.playerView.useController = false
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.Builder().setUri(uri).build())
        } else {
            binding.playerView.useController = true
            player?.repeatMode = Player.REPEAT_MODE_OFF
            HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.Builder().setUri(uri).build())
        }
        player?.setMediaSource(baseMediaSource)
        player?.prepare()
        player?.playWhenReady = true
        // Window index 0 is the single media item. lastPosition is in milliseconds, taken from
        // currentPosition in releasePlayer.
        player?.seekTo(0, contentItem.lastPosition)
        // The listener is attached to this call's player only.
        player?.addListener(VideoPlayerListener(this))
    }

    /**
     * When offline, this also calls onVideoCompleted on each check.
     */
    fun updateConnectionState() {
        val isNetworkAvailable = connectionUtils.isNetworkAvailable()
        if (!isNetworkAvailable) {
            binding.overlay.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            clickListener.onVideoCompleted()
        } else {
            binding.overlay.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        }
    }

    /**
     * Saving currentPosition before release lets the next bindPlayer resume from the same point.
     * With no player, this only clears the field.
     */
    fun releasePlayer() {
        player?.apply {
            contentItem.lastPosition = currentPosition
            release()
        }
        player = null
    }

}
