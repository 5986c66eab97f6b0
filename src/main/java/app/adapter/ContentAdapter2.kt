/*
 * Shows a flat list of lesson content items in a RecyclerView, with one row layout and holder per
 * item kind. getItemViewType turns each item's content type, and for text its text subtype, into
 * an int code. onCreateViewHolder builds a holder for that code and onBindViewHolder casts the
 * item and holder back by the same code, so the three must change together. Video holders follow
 * the lifecycle owner only while attached and release their player on detach. playVideo writes
 * play state into the shared items list and then redraws the row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import lists.FactoryAction
import app.analytics.NetworkMonitor
import app.binding.BulletItemBinding
import app.binding.CompleteTypeItemBinding
import app.binding.HiddenTextItemBinding
import app.binding.ItalicTypeItemBinding
import app.binding.LessonItemBinding2
import app.binding.LinkTypeItemBinding
import app.binding.PictureTypeItemBinding
import app.binding.SubtitleItemBinding
import app.binding.TextTypeItemBinding
import app.binding.TitleTypeItemBinding
import app.binding.VideoTypeItemBinding
import app.listener.LessonContentListener
import app.ui.holders.ActionButtonHolder
import app.ui.holders.CourseSectionViewHolder
import app.ui.holders.ForumLessonViewHolder
import app.ui.holders.HighlightTextHolder
import app.ui.holders.HighlightTextViewHolder
import app.ui.holders.HighlightTextViewHolder2
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.TextViewHolder
import app.ui.holders.TitleViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ButtonType
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.ImageType
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.TextType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.presentation.view.adapter.viewholders.ImageViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoTypeViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder

/**
 * The items list is read by position and changed in place by playVideo, so it must keep the same
 * order and size while shown. clickListener and connectionUtils go to the video and forum holders;
 * showStatus only affects the status label on lesson rows.
 */
class ContentAdapter2(
    val lifecycleOwner: LifecycleOwner,
    val items: List<ContentItem>,
    val clickListener: LessonContentListener,
    val connectionUtils: NetworkMonitor,
    val showStatus: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; titles
     * use 0 directly. RecyclerView reuses holders by code, so every code must be distinct, but the
     * values need not be contiguous.
     */
    val viewTypeText1 = 1

    val viewTypeText2 = 2

    val viewTypeText3 = 3

    val viewTypeVideo = 4

    val viewTypeButton = 5

    val viewTypeImage = 6

    val viewTypeClosedVideo = 7

    val viewTypeText4 = 9

    val viewTypeForum = 12

    val viewTypeLesson = 14

    val viewTypeText5 = 20

    /**
     * Closed video rows are bound as selected only where this equals their position; -1 matches no
     * row, so none is selected at first.
     */
    var selectedPosition = -1

    override fun getItemCount() = items.size

    /**
     * Example: a TextContentItem whose textType is BULLET returns 2, which onCreateViewHolder
     * turns into a BulletItemBinding with a HighlightTextViewHolder2. Any text type not listed
     * falls back to 3, the HTML text row. An item of type TEXT must be a TextContentItem, or the
     * cast throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        val contentItem = items[position]
        if (ContentType.TEXT == contentItem.type) {
            when((contentItem as TextContentItem).textType) {
                TextType.TITLE -> {
                    return 0
                }
                TextType.SUBTITLE -> {
                    return viewTypeText1
                }
                TextType.TEXT -> {
                    return viewTypeText3
                }
                TextType.ATTRIBUTED -> {
                    return viewTypeText4
                }
                TextType.BULLET -> {
                    return viewTypeText2
                }
                TextType.QUOTE -> {
                    return viewTypeText5
                }
                else -> {
                    return viewTypeText3
                }
            }
        }
        // Every button type, COMPLETE or not, gets the same button code.
        if(ContentType.BUTTON == contentItem.type) {
            when((contentItem as ButtonContentItem).buttonType) {
                ButtonType.COMPLETE -> {
                    return viewTypeButton
                }
                else -> {
                    return viewTypeButton
                }
            }
        }
        if(ContentType.VIDEO == contentItem.type) {
            return viewTypeVideo
        }
        if(ContentType.IMAGE == contentItem.type) {
            return viewTypeImage
        }
        if(ContentType.CLOSED_VIDEO == contentItem.type) {
            return viewTypeClosedVideo
        }
        if(ContentType.FORUM == contentItem.type) {
            return viewTypeForum
        }
        if(ContentType.LESSON == contentItem.type) {
            return viewTypeLesson
        }

        // Any content type not listed also gets the button code, so onBindViewHolder will cast
        // that item to ButtonContentItem.
        return viewTypeButton
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The code is recomputed from the item, so the holder passed in must be the one
        // onCreateViewHolder built for this same code.
        val viewType = getItemViewType(position)

        when {
            0 == viewType -> {
                val contentItem = items[position] as TextContentItem
                val h = holder as TitleViewHolder
                h.setTitle(contentItem.text)
            }
            this.viewTypeText1 == viewType -> {
                val contentItem = items[position] as TextContentItem
                val h = holder as TextViewHolder
                h.bindText(contentItem.text)
            }
            this.viewTypeText2 == viewType -> {
                val contentItem = items[position] as TextContentItem
                val h = holder as HighlightTextViewHolder2
                h.bindText(contentItem.text)
            }
            this.viewTypeText3 == viewType -> {
                val contentItem = items[position] as TextContentItem
                val h = holder as HtmlTextViewHolder
                h.bindText(contentItem.text)
            }
            this.viewTypeVideo == viewType -> {
                val contentItem = items[position] as VideoContentItem
                val h = holder as VideoTypeViewHolder
                h.bind(contentItem, position)
            }
            this.viewTypeImage == viewType -> {
                val contentItem = items[position] as ImageContentItem
                val h = holder as ImageViewHolder
                // The image link joins folder and name with a slash, e.g. folder "img" and name
                // "a.png" give "img/a.png". The flag is true only for WEB images.
                val link = "${contentItem.folder}/${contentItem.imageName}"
                h.bind(link, contentItem.imageType == ImageType.WEB)
            }
            this.viewTypeClosedVideo == viewType -> {
                val contentItem = items[position] as ClosedVideoContentItem
                val h = holder as VideoViewHolder
                // The last argument is true only for the row at selectedPosition.
                h.bind(contentItem, position, selectedPosition == position)
                // A new listener is set on each bind, replacing the one on a recycled view, so it
                // always holds this row's item and position.
                h.binding.hiddenText.setOnClickListener(
                    VideoContentSelectClickListener(this, contentItem, position)
                )
            }
            this.viewTypeText4 == viewType -> {
                val contentItem = items[position] as TextContentItem
                val h = holder as HighlightTextViewHolder
                h.setHighlightedText(contentItem.text)
            }
            this.viewTypeForum == viewType -> {
                val h = holder as ForumLessonViewHolder
                val item = items[position] as ForumLessonContentItem
                h.bind(item, false)
            }
            this.viewTypeLesson == viewType -> {
                val contentItem = items[position] as LessonContentItem
                val h = holder as CourseSectionViewHolder
                val lessonItem = contentItem.lessonItem
                val context = h.itemView.context
                val binding = h.binding
                binding.tvSubtitle.text = lessonItem.subtitle
                binding.tvTitle.text = lessonItem.title
                // The label's layout text is kept in its tag and put back on each bind, so a
                // recycled row does not keep another lesson's status.
                if (binding.tvStatus.tag == null) binding.tvStatus.tag = binding.tvStatus.text
                binding.tvStatus.text = binding.tvStatus.tag as CharSequence
                // Every lesson item must have a lessonType; a null one throws here.
                val lessonType = lessonItem.lessonType!!
                // Only non-TRICK and non-SKILLS lessons show ivCompleted or a grey title. The
                // status label then shows only for a new, unfinished lesson with showStatus on.
                binding.ivCompleted.visibility = View.GONE
                // Tick and title colour are reset before the branches, so a TRICK or SKILLS row
                // reused from a completed lesson does not stay grey or ticked.
                binding.tvTitle.setTextColor(context.getColor(R.color.text_color_black))
                // Example for other lesson types: a new NOT_STARTED lesson with showStatus on
                // shows the label, no tick and a black title. A COMPLETED lesson hides the label
                // and shows the tick with a grey title.
                if (lessonType != LessonType.TRICK && lessonType != LessonType.SKILLS) {
                    binding.tvStatus.visibility =
                        if (lessonItem.isNew && lessonItem.status != CourseLessonStatus.COMPLETED && showStatus) View.VISIBLE else View.GONE
                    binding.ivCompleted.visibility =
                        if (lessonItem.status == CourseLessonStatus.COMPLETED) View.VISIBLE else View.GONE
                    binding.tvTitle.setTextColor(
                        if (lessonItem.status == CourseLessonStatus.COMPLETED) context.getColor(R.color.grey4)
                        else context.getColor(R.color.text_color_black)
                    )
                } else if (lessonItem.isNew && showStatus && lessonItem.status == CourseLessonStatus.NOT_STARTED) {
                    // keeps the label text from the layout
                    binding.tvStatus.visibility = View.VISIBLE
                } else if (lessonItem.status == CourseLessonStatus.IN_PROGRESS) {
                    // For TRICK and SKILLS lessons, IN_PROGRESS and COMPLETED show a label
                    // whatever isNew or showStatus are. The text is overwritten here, so the tag
                    // restore above is needed before the next bind.
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = context.getString(R.string.in_progress)
                } else if (lessonItem.status == CourseLessonStatus.COMPLETED) {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = context.getString(R.string.mastered)
                } else {
                    // TRICK or SKILLS lessons that are not started and not both new and shown, or
                    // that have any other status, hide the label.
                    binding.tvStatus.visibility = View.GONE
                }
                // The drawable is looked up by name at run time; getIdentifier returns 0 when no
                // drawable has that name.
                binding.ivLessonImage.setImageResource(
                    binding.root.context.resources.getIdentifier(
                        lessonItem.imageName, "drawable", binding.root.context.packageName
                    )
                )
                // The listener is set on every bind, so a recycled row reports the lesson it now
                // shows.
                h.itemView.setOnClickListener(LessonItemClickListener(0, lessonItem, this))
            }
            this.viewTypeText5 == viewType -> {
                val contentItem = items[position] as TextContentItem
                val h = holder as HighlightTextHolder
                h.bindText(contentItem.text)
            }
            else -> {
                val contentItem = items[position] as ButtonContentItem
                val h = holder as ActionButtonHolder
                // Only the title comes from the item; the tap action does not depend on which
                // button item was bound.
                h.bindText(contentItem.title) { FactoryAction(1, this).invoke() }
            }
        }
    }

    /**
     * Each branch must return the holder class that onBindViewHolder casts to for the same code.
     * For example, code 9 inflates the same TextTypeItemBinding as code 3 but wraps it in
     * HighlightTextViewHolder instead of HtmlTextViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val view = TitleTypeItemBinding.inflate(inflater, parent)
            return TitleViewHolder(view, false)
        }
        if (viewType == viewTypeText1) {
            val view = SubtitleItemBinding.inflate(inflater, parent)
            return TextViewHolder(view, false)
        }
        if (viewType == viewTypeText2) {
            val view = BulletItemBinding.inflate(inflater, parent)
            return HighlightTextViewHolder2(view, false)
        }
        if (viewType == viewTypeText3) {
            val view = TextTypeItemBinding.inflate(inflater, parent)
            return HtmlTextViewHolder(view, false)
        }
        if (viewType == viewTypeVideo) {
            val view = VideoTypeItemBinding.inflate(inflater, parent)
            // isSubscribed, isOnline and compactLayout are fixed here, not taken from the item.
            return VideoTypeViewHolder(view, lifecycleOwner, clickListener = clickListener, connectionUtils = connectionUtils,
                isSubscribed = true, isOnline = true, compactLayout = false)
        }
        if (viewType == viewTypeImage) {
            val view = PictureTypeItemBinding.inflate(inflater, parent)
            return ImageViewHolder(view, false)
        }
        if (viewType == viewTypeClosedVideo) {
            val view = HiddenTextItemBinding.inflate(inflater, parent)
            return VideoViewHolder(view, lifecycleOwner, clickListener = clickListener, connectionUtils = connectionUtils,
                showControls = true, allowFullscreen = true)
        }
        if (viewType == viewTypeText4) {
            val view = TextTypeItemBinding.inflate(inflater, parent)
            return HighlightTextViewHolder(view)
        }
        if (viewType == viewTypeForum) {
            val view = LinkTypeItemBinding.inflate(inflater, parent)
            return ForumLessonViewHolder(view, clickListener, false)
        }
        if (viewType == viewTypeLesson) {
            val view = LessonItemBinding2.inflate(inflater, parent)
            return CourseSectionViewHolder(view)
        }
        if (viewType == viewTypeText5) {
            val view = ItalicTypeItemBinding.inflate(inflater, parent)
            return HighlightTextHolder(view, false)
        }
        // Code 5 and any code not listed above end here, matching the else branch in
        // onBindViewHolder.
        val view = CompleteTypeItemBinding.inflate(inflater, parent)
        return ActionButtonHolder(view, false, false)
    }

    /**
     * The inline video holder gets onDetached. The closed video holder releases its player and
     * stops observing the lifecycle, so an off-screen row no longer reacts to lifecycle events.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when(holder) {
            is VideoTypeViewHolder -> {
                holder.onDetached()
            }
            is VideoViewHolder -> {
                holder.releasePlayer()
                holder.lifecycleOwner.lifecycle.removeObserver(holder.lifecycleObserver)
            }
        }
    }

    /**
     * The observer is added on every attach and removed on every detach, so a closed video holder
     * observes the lifecycle only while its row is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when(holder) {
            is VideoTypeViewHolder -> {
                holder.onAttached()
            }
            is VideoViewHolder -> {
                holder.lifecycleOwner.lifecycle.addObserver(holder.lifecycleObserver)
            }
        }
    }

    /**
     * The row's own item is changed, not the one passed in; from that one only lastPosition is
     * read. Example: a closed video at position 3 and a passed lastPosition of 42000 set the
     * nested item to PLAY at 42000, then row 3 is rebound. A row of any other type is left
     * unchanged but still redrawn.
     */
    public fun playVideo(
        videoContentItem: VideoContentItem,
        position: Int,
    ) {
        if (getItemViewType(position) == viewTypeVideo) {
            val contentItem = items[position] as VideoContentItem
            contentItem.videoState = VideoState.PLAY
            contentItem.lastPosition = videoContentItem.lastPosition
        } else if (getItemViewType(position) == viewTypeClosedVideo) {
            val contentItem = items[position] as ClosedVideoContentItem
            contentItem.videoContentItem.videoState = VideoState.PLAY
            contentItem.videoContentItem.lastPosition = videoContentItem.lastPosition
        }
        // The rebind lets the holder read the new state and position from the item.
        notifyItemChanged(position)
    }

    // A video's full-screen result plays it on in its row, from where it was left
    fun updateContent(videoContentItem: VideoContentItem, position: Int) = playVideo(videoContentItem, position)

    // What FactoryAction's reload reaches: the complete button reports to the screen
    @JvmField
    val controller = Controller()

    /**
     * An inner class, so it reaches this adapter's clickListener.
     */
    inner class Controller {
        fun reload() = clickListener.onContentExpanded()
    }
}

// The lesson row's views and item under the names this adapter reads them by (the
// same row ContentAdapter binds as title, description, free label, complete icon and image)
private val LessonItemBinding2.tvTitle get() = title
private val LessonItemBinding2.tvSubtitle get() = description
private val LessonItemBinding2.tvStatus get() = freeLabel
private val LessonItemBinding2.ivCompleted get() = completeIcon
private val LessonItemBinding2.ivLessonImage get() = image
private val LessonItem.title get() = lessonTitle
private val LessonItem.subtitle get() = lessonDescription
/**
 * The status label's "new" test is the lesson's free flag.
 */
private val LessonItem.isNew get() = isFree
private val LessonItem.status get() = courseLessonStatus
private val LessonItem.imageName get() = previewImage

// A lesson row's tap is ItemClickListener's lesson case (item, then this adapter)
private typealias LessonItemClickListener = ItemClickListener
