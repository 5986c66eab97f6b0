/*
 * Adapter for a pager of lesson steps, where each page holds a nested RecyclerView showing that
 * step's content through a fresh ContentAdapter stored on the holder as attachedJob. Holders are
 * created with this adapter's listener, lifecycle owner, network monitor and padding flag, and
 * binding copies those values from the holder into the content adapter. The companion functions
 * are called from outside with holders found in the pager, and reach into a page's nested list to
 * pause, start or update its videos.
 */
package app.firstsession

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.Player
import app.adapter.ContentAdapter
import app.analytics.NetworkMonitor
import app.binding.RecyclerConstraintBinding
import app.listener.LessonContentListener
import app.ui.holders.ConnectedItemHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.adapter.viewholders.VideoTypeViewHolder

class FirstSessionStepsAdapter(
        val lifecycleOwner: LifecycleOwner,
        val contentStepItems: List<ContentStepItem>,
        val clickListener: LessonContentListener,
        val connectionUtils: NetworkMonitor,
        val withPadding: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return contentStepItems.size
    }

    /**
     * Every bind replaces the holder's attachedJob with a new ContentAdapter for the step at
     * position, always treated as not subscribed, online and not started, so a recycled holder
     * drops its earlier content adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConnectedItemHolder).attachedJob = ContentAdapter(
                list = contentStepItems[position].contentList,
                clickListener = holder.clickListener,
                lifecycleOwner = holder.lifecycleOwner,
                isSubscribed = false,
                isOnline = true,
                lessonStatus = CourseLessonStatus.NOT_STARTED,
                connectionUtils = holder.connectionUtils,
                courseClickListener = null,
                lessonClickListener = null,
                thingClickListener = null,
                compactLayout = holder.showBadge
        )

        with(holder.binding) {
            val context = root.context
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = holder.attachedJob

            // Padding is only added here, never cleared; 16 is in dp, so at a density of 2.0 the
            // sides become 32 px while top and bottom keep their values.
            if (holder.showBadge) {
                val horizontalPadding = (16 * root.resources.displayMetrics.density).toInt()
                recyclerView.setPadding(
                    horizontalPadding, recyclerView.paddingTop, horizontalPadding, recyclerView.paddingBottom
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.first_session_step_view, parent, false)

        // The inflated layout must contain a RecyclerView with id lessonContent, or creation fails
        // with a NullPointerException naming the missing id; its root must also be a
        // ConstraintLayout for the cast below.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(v, R.id.lessonContent)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.lessonContent)
            )

        return ConnectedItemHolder(
            RecyclerConstraintBinding(
                v as ConstraintLayout,
                recyclerView
            ),
            clickListener,
            lifecycleOwner,
            connectionUtils,
            withPadding
        )
    }



    companion object {

        /**
         * Walks the nested list's adapter positions and pauses the player of each bound
         * VideoTypeViewHolder; positions without a bound holder give null and are skipped, and
         * holders of other types are ignored.
         */
        fun pauseVideos(holder: RecyclerView.ViewHolder?) {
            if(holder is ConnectedItemHolder){
                val count = holder.attachedJob?.itemCount ?: 0
                for(i in 0..count){
                    val videoHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                    videoHolder?.let {
                        if(videoHolder is VideoTypeViewHolder)
                            videoHolder.player?.pause()
                    }
                }
            }
        }

        /**
         * Same walk as pauseVideos, but sets each found player to repeat all items before starting
         * playback.
         */
        fun playVideos(holder: RecyclerView.ViewHolder?) {
            if(holder is ConnectedItemHolder){
                val count = holder.attachedJob?.itemCount ?: 0
                for(i in 0..count){
                    val videoHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                    videoHolder?.let {
                        if(videoHolder is VideoTypeViewHolder){
                            videoHolder.player?.repeatMode = Player.REPEAT_MODE_ALL
                            videoHolder.player?.play()
                        }
                    }
                }
            }
        }

        /**
         * Holders that are not ConnectedItemHolder, including null, are ignored; otherwise the
         * content adapter decides how to mark the item at position as playing.
         */
        fun updateVideoItem(holder: RecyclerView.ViewHolder?, contentItem: VideoContentItem, position: Int) {
            when (holder) {
                is ConnectedItemHolder -> {
                    holder.attachedJob?.setVideoPlaying(contentItem, position)
                }
                else -> {

                }
            }
        }
    }
}
