/*
 * Handles a tap on the video by ensuring a player exists, saving its current position into the
 * content item, marking playback started and reporting progress with this listener's position.
 */
package app.ui.holders

import android.view.View

internal class VideoPlayClickListener2(
    val owner: VideoViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = owner
        val binding = holder.binding
        if (holder.player == null) {
            val videoView = binding.playerView
            holder.bindPlayer(videoView)
        }
        val item = holder.contentItem
        // bindPlayer must have set player, or the !! throws.
        val mp = holder.player!!
        item.lastPosition = mp.currentPosition
        holder.playbackStarted = true
        val listener = holder.clickListener
        listener.onVideoProgress(item, position)
    }
}
