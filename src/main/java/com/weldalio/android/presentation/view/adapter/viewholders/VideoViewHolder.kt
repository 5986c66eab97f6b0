/*
 * Shows a lesson video item either as an underlined text entry or as a video area with a preview
 * image, and plays its HLS stream with ExoPlayer. bind sets the layout from shouldPlay and the
 * saved position: a positive position shows the player view at once, otherwise the preview image
 * is loaded first. buildPlayer creates the player and seeks to the saved position. releasePlayer
 * writes the position and playWhenReady back before freeing the player, so a release followed by a
 * bind with needsSeek resumes where playback stopped. contentItem is assigned in bind, so
 * buildPlayer must not run before the first bind.
 */
package com.weldalio.android.presentation.view.adapter.viewholders

import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NetworkMonitor
import app.binding.HiddenTextItemBinding
import app.helpers.AppUtils
import app.listener.LessonContentListener
import app.ui.holders.ActionClickListener
import app.ui.holders.VideoLifecycleObserver
import app.ui.holders.VideoPlayClickListener
import app.ui.holders.VideoPreviewCallback
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource

class VideoViewHolder(
    val binding: HiddenTextItemBinding,
    val lifecycleOwner: LifecycleOwner,
    val showControls: Boolean,
    val allowFullscreen: Boolean,
    val clickListener: LessonContentListener,
    val connectionUtils: NetworkMonitor
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This is null whenever no player exists; buildPlayer sets it and releasePlayer clears it.
     */
    var player: ExoPlayer? = null
    /**
     * This value carries over between player instances: releasePlayer saves the player's value
     * here and buildPlayer applies it to the new player.
     */
    var playWhenReady = false
    var needsSeek = false

    lateinit var contentItem: ClosedVideoContentItem

    val lifecycleObserver = VideoLifecycleObserver(this)

    fun bind(item: ClosedVideoContentItem, lastPosition: Int, shouldPlay: Boolean) {
        // With shouldPlay true, the text is hidden and the container, preview and play icon are
        // shown, while the player view stays hidden; with false the reverse holds.
        binding.hiddenText.isGone = shouldPlay
        binding.videoContainer.isVisible = shouldPlay
        binding.previewImage.isVisible = shouldPlay
        binding.playIcon.isVisible = shouldPlay
        binding.videoView.isGone = shouldPlay

        val ctx = itemView.context

        contentItem = item

        // An item that cannot play always starts from the beginning, so the preview branch below
        // runs instead of the player branch.
        if (!shouldPlay) {
            contentItem.videoContentItem.lastPosition = 0
        }

        val text = SpannableString(contentItem.buttonContentItem.title)
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.hiddenText.text = text

        // Example: releasePlayer stored 42000 ms. The next bind hides the preview, shows the
        // player view and, if needsSeek is set, resumes at 42000 ms.
        if (contentItem.videoContentItem.lastPosition > 0) {
            binding.previewImage.visibility = View.GONE
            binding.playIcon.visibility = View.GONE
            binding.videoView.visibility = View.VISIBLE
            playWhenReady = true

            // The flag is cleared before use so that a later bind does not seek again; a fresh
            // player does its own seek inside buildPlayer.
            if (needsSeek) {
                needsSeek = false
                val timeMillis = contentItem.videoContentItem.lastPosition
                if (player == null) {
                    buildPlayer(binding.videoView)
                } else {
                    player?.seekTo(0, timeMillis)
                }
            }
        } else {
            playWhenReady = false
            val fileName = contentItem.videoContentItem.previewImage
            val prefix = VideoTypeViewHolder.getPrefix(fileName)
            val imageUrl = "${prefix}${fileName}.jpg"
            Glide.get(ctx).requestManagerRetriever.get(ctx)
                .load(imageUrl)
                .listener(VideoPreviewCallback(this))
                .apply(AppUtils.createLoadingRequest(ctx))
                .into(binding.previewImage)
        }

        binding.playIcon.setOnClickListener(ActionClickListener(0, this))

        // The !! makes bind throw if the inflated layout has no view with this id.
        itemView.findViewById<ImageView>(R.id.exoFullscreen)!!
            .setOnClickListener(VideoPlayClickListener(this, lastPosition))
    }

    fun buildPlayer(playerView: PlayerView) {
        player = ExoPlayer.Builder(itemView.context, DefaultRenderersFactory(itemView.context))
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .build()
        playerView.player = player
        val dataSourceFactory = DefaultDataSource.Factory(itemView.context)
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(contentItem.videoContentItem.videoUrl))
            .build()
        // The video URL is always read as an HLS stream.
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
        player?.prepare()

        player?.playWhenReady = playWhenReady
        val ms = contentItem.videoContentItem.lastPosition
        player?.seekTo(0, ms)
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // The progress indicator is shown until playback is ready or has ended
                when (playbackState) {
                    Player.STATE_READY,
                    Player.STATE_ENDED -> {
                        binding.progress.visibility = View.GONE
                    }
                    else -> {
                        binding.progress.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    fun releasePlayer() {
        player?.let {
            // The position and play state are saved before release, because the player cannot be
            // used afterwards.
            contentItem.videoContentItem.lastPosition = it.currentPosition
            playWhenReady = it.playWhenReady
            it.release()
            player = null
        }
    }
}
