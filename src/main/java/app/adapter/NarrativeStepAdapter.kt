/*
 * Feeds a RecyclerView with narrative steps, showing each one as one of five row kinds: incoming
 * text, own text, typing dots, image with text, or a video card. getItemViewType picks the kind
 * from each step's fields, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back to that class and fills it, so all three must agree on
 * the same numbers. Video rows also track the window: a lifecycle observer is added on attach,
 * then removed on detach after the player is released. submitList replaces the whole step list at
 * once.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NetworkMonitor
import app.animation.AnimateDotsRunnable
import com.weldalio.android.databinding.MessageFromTypeItemBinding
import com.weldalio.android.databinding.MessageToTypeItemBinding
import com.weldalio.android.databinding.NarrativeImageTypeItemBinding
import com.weldalio.android.databinding.NarrativeVideoTypeItemBinding
import com.weldalio.android.databinding.TypingTypeItemBinding
import app.ui.holders.LessonItemHolder
import app.binding.ConstraintTextBinding
import app.binding.ConstraintTextOnlyBinding
import app.binding.ImageTextItemBinding
import app.binding.PlayerScreenBinding
import app.binding.ThreeDividerBinding
import com.weldalio.android.presentation.view.fragments.solvinix.DiffUtilModel
import app.ui.holders.LoadingDotsViewHolder
import app.ui.holders.NarrativeHolder
import app.ui.holders.TextItemHolder
import app.ui.holders.VideoPlayClickListener2
import app.ui.holders.VideoViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.StepItem
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

class NarrativeStepAdapter(
    val lifecycleOwner: LifecycleOwner,
    private val connectionUtils: NetworkMonitor,
    private val clickListener: SolviNixFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows read this list directly by position, so any change to it must be followed by a notify
     * call before the list is used again.
     */
    val steps: ArrayList<StepItem> = ArrayList()
    /**
     * View type numbers; 0, with no named field, is the incoming text row, and viewTypeCard is the
     * video row.
     */
    private val viewTypeTo = 1
    private val viewTypeCard = 2
    private val viewTypeTyping = 3
    private val viewTypeImage = 4

    init {
        // Placeholder step with id -1 is shown as the typing indicator
        steps.add(StepItem(-1, "", null, null, null, false))
    }

    override fun getItemCount(): Int {
        return steps.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = steps[position]
        // The first match wins. A step with id -1 is always shown as typing dots. A step with both
        // videoItem and imageItem set is shown as a video card, and isOwnMessage only matters when
        // neither is set.
        return when {
            item.id == -1 -> viewTypeTyping
            item.videoItem != null -> viewTypeCard
            item.imageItem != null -> viewTypeImage
            item.isOwnMessage -> viewTypeTo
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        with(steps) {
            // Each cast relies on onCreateViewHolder having built the matching holder for the same
            // type number; a mismatch throws ClassCastException.
            when (type) {
                0 -> {
                    holder as TextItemHolder
                    holder.binding.textView.text = this[position].message
                }
                viewTypeTo -> {
                    holder as LessonItemHolder
                    holder.binding.textView.text = this[position].message
                }
                viewTypeTyping -> {
                    holder as LoadingDotsViewHolder
                    with(holder.binding) {
                        // The three dots start at alpha 1, 0.7 and 0.3, and AnimateDotsRunnable is
                        // posted 200 ms later on the third dot.
                        firstDivider.alpha = 1f
                        secondDivider.alpha = 0.7f
                        thirdDivider.alpha = 0.3f
                        thirdDivider.postDelayed(AnimateDotsRunnable(1, holder), 200)
                    }
                }
                viewTypeImage -> {
                    holder as NarrativeHolder
                    holder.bindNarrativeItem(
                        this[position].message,
                        this[position].imageItem ?: ""
                    )
                }
                else -> {
                    holder as VideoViewHolder
                    // The non-null assertion holds because this branch is only reached when
                    // getItemViewType saw a non-null videoItem.
                    holder.contentItem = this[position].videoItem!!
                    holder.binding.text.text = this[position].message
                    holder.itemView.findViewById<ImageView>(R.id.exoFullscreen)
                        ?.setOnClickListener(
                            VideoPlayClickListener2(
                                holder,
                                position
                            )
                        )
                    holder.updateConnectionState()
                    // The flag is cleared first so that a later rebind does not restart playback.
                    // If there is no player yet, one is bound to playerView; otherwise the
                    // existing player seeks to item 0 at the stored lastPosition.
                    if (holder.playbackStarted) {
                        holder.playbackStarted = false
                        val item = holder.contentItem.lastPosition
                        if (holder.player == null) {
                            holder.bindPlayer(holder.binding.playerView)
                        } else {
                            holder.player!!.seekTo(0, item)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any type not listed, including viewTypeCard, falls into the video holder branch.
        return when (viewType) {
            0 -> MessageFromTypeItemBinding.bind(layoutInflater.inflate(R.layout.message_from_type_item, parent, false)).let { TextItemHolder(ConstraintTextBinding(it.root, it.textView)) }
            viewTypeTo -> MessageToTypeItemBinding.bind(layoutInflater.inflate(R.layout.message_to_type_item, parent, false)).let { LessonItemHolder(ConstraintTextOnlyBinding(it.root, it.textView)) }
            viewTypeTyping -> TypingTypeItemBinding.bind(layoutInflater.inflate(R.layout.typing_type_item, parent, false)).let { LoadingDotsViewHolder(ThreeDividerBinding(it.root, it.firstDivider, it.secondDivider, it.thirdDivider)) }
            viewTypeImage -> NarrativeHolder(
                NarrativeImageTypeItemBinding.bind(
                    layoutInflater.inflate(
                        R.layout.narrative_image_type_item,
                        parent,
                        false
                    )
                ).let { ImageTextItemBinding(it.root, it.image, it.text) }
            )
            else -> VideoViewHolder(
                NarrativeVideoTypeItemBinding.bind(layoutInflater.inflate(R.layout.narrative_video_type_item, parent, false)).let { PlayerScreenBinding(it.root, it.overlay, it.progress, it.text, it.playerView) },
                lifecycleOwner,
                clickListener,
                connectionUtils
            )
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is VideoViewHolder) {
            // Each attach adds the observer and each detach removes it again, so a recycled holder
            // does not pile up observers on the shared lifecycle.
            holder.lifecycleOwner.lifecycle.addObserver(holder.playerListener)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoViewHolder) {
            // The player is released before the observer is removed; a rebind then finds player
            // null and binds a fresh one if playback had started.
            holder.releasePlayer()
            holder.lifecycleOwner.lifecycle.removeObserver(holder.playerListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // A non-empty payload on a video row only pauses playback by clearing playWhenReady,
            // without rebinding text or player. Every other case goes to the superclass, which
            // calls the full two-argument bind.
            holder is VideoViewHolder && payloads.isNotEmpty() -> {
                holder.player?.playWhenReady = false
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    // The narrative screen hands over the steps that it shows
    /** Shows the given steps in place of the current ones, in their order. */
    fun submitList(items: List<DiffUtilModel>) {
        // Clearing also drops the typing placeholder added in init, so the dots stay only if the
        // given items contain a step with id -1. An empty list leaves no rows at all.
        steps.clear()
        items.mapTo(steps) { it.step }
        // Every row is rebound, which runs the video seek or bind logic again for visible cards.
        notifyDataSetChanged()
    }
}
