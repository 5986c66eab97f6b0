package com.weldalio.android.presentation.view.adapter.viewholders

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NetworkMonitor
import app.binding.VideoTypeItemBinding
import app.helpers.AppUtils
import app.listener.LessonContentListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.weldalio.android.R
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState

/**
 * A video row of a lesson's content: the preview with a play icon until it is tapped, then an
 * inline player. A tap without a network only reports the pause, which shows the offline popup;
 * the full-screen button hands the item and its playback position to the listener.
 */
class VideoTypeViewHolder(
    val binding: VideoTypeItemBinding,
    val lifecycleOwner: LifecycleOwner,
    val isSubscribed: Boolean,
    val isOnline: Boolean,
    val clickListener: LessonContentListener,
    val connectionUtils: NetworkMonitor,
    val compactLayout: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    var player: ExoPlayer? = null
    lateinit var contentItem: VideoContentItem

    fun bind(item: VideoContentItem, position: Int) {
        contentItem = item
        releasePlayer()
        val playing = item.videoState == VideoState.PLAY
        binding.preview.visibility = if (playing) View.GONE else View.VISIBLE
        binding.play.visibility = if (playing) View.GONE else View.VISIBLE
        binding.videoView.visibility = if (playing) View.VISIBLE else View.GONE
        val context = itemView.context
        Glide.with(context)
            .load("${getPrefix(item.previewImage)}${item.previewImage}.jpg")
            .apply(AppUtils.createLoadingRequest(context))
            .into(binding.preview)
        if (playing) buildPlayer()
        binding.play.setOnClickListener {
            clickListener.onContentPaused()
            if (connectionUtils.isNetworkAvailable()) {
                item.videoState = VideoState.PLAY
                bind(item, position)
                clickListener.onContentPlayed()
            }
        }
        itemView.findViewById<ImageView>(R.id.exoFullscreen)?.setOnClickListener {
            player?.let { item.lastPosition = it.currentPosition }
            clickListener.onVideoClicked(item, position)
        }
    }

    private fun buildPlayer() {
        val exoPlayer = ExoPlayer.Builder(itemView.context).build()
        player = exoPlayer
        binding.videoView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(contentItem.videoUrl)))
        exoPlayer.prepare()
        exoPlayer.seekTo(contentItem.lastPosition)
        exoPlayer.playWhenReady = true
    }

    fun onAttached() {
        if (this::contentItem.isInitialized && contentItem.videoState == VideoState.PLAY && player == null) buildPlayer()
    }

    /** Keeps the position in the item, so the row resumes there when it is bound again. */
    fun onDetached() = releasePlayer()

    private fun releasePlayer() {
        player?.let {
            contentItem.lastPosition = it.currentPosition
            it.release()
        }
        player = null
    }

    companion object {
        /** Where the content's web images and video previews are served from. */
        const val CONTENT_BASE_URL = "https://content.petapp.example/"

        fun getBaseUrl(folder: String?): String = CONTENT_BASE_URL

        fun getPrefix(fileName: String?): String = getBaseUrl(fileName)

        fun mapToReference(fileUrl: String?): String = getBaseUrl(fileUrl)
    }

    /**
     * The challenge details list's video row: long is its compact layout, repeat stands for the
     * subscribed and online flags, and resetLessonFlag is the content listener.
     */
    constructor(
        binding: VideoTypeItemBinding,
        lifecycleOwner: LifecycleOwner,
        long: Boolean,
        repeat: Boolean,
        resetLessonFlag: LessonContentListener,
        connectionUtils: NetworkMonitor
    ) : this(binding, lifecycleOwner, repeat, repeat, resetLessonFlag, connectionUtils, long)
}
