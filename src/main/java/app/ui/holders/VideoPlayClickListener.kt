/*
 * Before reporting the click, ensures the holder has a player, copies its current position into
 * the video content item and sets needsSeek. It then passes the item and its list position to
 * onVideoClicked.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder

class VideoPlayClickListener(
        val holder: VideoViewHolder,
        val itemPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (holder.player == null) {
            holder.buildPlayer(holder.binding.videoView)
        }
        // If buildPlayer leaves player null, this !! throws NullPointerException.
        holder.contentItem.videoContentItem.lastPosition = holder.player!!.currentPosition
        holder.needsSeek = true
        holder.clickListener.onVideoClicked(holder.contentItem.videoContentItem, itemPosition)
    }
}
